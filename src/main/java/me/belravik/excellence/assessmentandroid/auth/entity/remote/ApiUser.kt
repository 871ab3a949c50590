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
    @field:JsonProperty("username")
    val username: String? = null,
    @field:JsonProperty("first_name")
    val firstName: String? = null,
    @field:JsonProperty("last_name")
    val lastName: String? = null,
    @field:JsonProperty("password")
    val password: String? = null,
    @field:JsonProperty("password_confirmation")
    val passwordConfirmation: String? = null,
    @field:JsonProperty("locale")
    val locale: String? = null,
    @field:JsonProperty("currency")
    val currency: String? = null,
    @field:JsonProperty("email")
    val email: String? = null,
    @field:JsonProperty("confirmed_at")
    val confirmedAt: String? = null,
    @field:JsonProperty("unconfirmed_email")
    val unconfirmedEmail: String? = null,
    @field:JsonProperty("current_password")
    val currentPassword: String? = null
)
