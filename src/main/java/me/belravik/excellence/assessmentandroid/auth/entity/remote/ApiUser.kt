package me.belravik.excellence.assessmentandroid.auth.entity.remote

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.github.jasminb.jsonapi.annotations.Id
import com.github.jasminb.jsonapi.annotations.Type

/**
 * Class that is used to map the user coming from the back-end
 *
 * @param id Unique identifier of the user on the back-end
 * @param username Name used in authentication call
 * @param firstName First name of the user
 * @param lastName Last name of the user
 * @param password password coming from the user
 * @param passwordConfirmation Password confirmation from the user
 * @param locale Locale of the current user
 * @param currency currency of the current user
 * @param email email of the current user
 * @param confirmedAt date time in which the user is confirmed
 * @param unconfirmedEmail email (changed) waiting for confirmation.
 * @param currentPassword current password of the user
 *
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Type("user")
class ApiUser(
    @Id
    val id: String? = null,
    @JsonProperty("username")
    val username: String? = null,
    @JsonProperty("first_name")
    val firstName: String? = null,
    @JsonProperty("last_name")
    val lastName: String? = null,
    @JsonProperty("password")
    val password: String? = null,
    @JsonProperty("password_confirmation")
    val passwordConfirmation: String? = null,
    @JsonProperty("locale")
    val locale: String? = null,
    @JsonProperty("currency")
    val currency: String? = null,
    @JsonProperty("email")
    val email: String? = null,
    @JsonProperty("confirmed_at")
    val confirmedAt: String? = null,
    @JsonProperty("unconfirmed_email")
    val unconfirmedEmail: String? = null,
    @JsonProperty("current_password")
    val currentPassword: String? = null
)
