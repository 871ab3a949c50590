package me.belravik.excellence.assessmentandroid.auth.entity.remote

import com.fasterxml.jackson.annotation.JsonProperty
import com.github.jasminb.jsonapi.annotations.Id
import com.github.jasminb.jsonapi.annotations.Type

/**
 * Class that is used to map the reset password request to specific API request structure
 *
 * @param id Unique identifier of the user (in this case not used)
 *
 * @param email Email of the user to request password
 *
 */
@Type("object")
class ResetPasswordRequest(
    @Id var id: String? = null,
    @field:JsonProperty("email") var email: String? = null
)
