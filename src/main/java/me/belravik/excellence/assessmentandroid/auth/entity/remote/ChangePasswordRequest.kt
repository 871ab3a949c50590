package me.belravik.excellence.assessmentandroid.auth.entity.remote

import com.fasterxml.jackson.annotation.JsonProperty
import com.github.jasminb.jsonapi.annotations.Id
import com.github.jasminb.jsonapi.annotations.Type

/**
 * Class that is used to map the change password request to specific API request structure
 *
 * @param id Unique identifier of the user (in this case not used)
 *
 * @param token reset password token used for identification by back end
 *
 * @param password Password of the user
 *
 * @param passwordConfirmation Password confirmation, must match the original password
 *
 */
@Type("object")
class ChangePasswordRequest(
    @Id var id: String? = null,
    @field:JsonProperty("reset_password_token") var token : String? = null,
    @field:JsonProperty("password") var password: String? = null,
    @field:JsonProperty("password_confirmation") var passwordConfirmation: String? = null
)
