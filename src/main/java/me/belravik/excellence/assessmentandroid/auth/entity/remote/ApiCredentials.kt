package me.belravik.excellence.assessmentandroid.auth.entity.remote

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.github.jasminb.jsonapi.annotations.Id
import com.github.jasminb.jsonapi.annotations.Type

/**
 * Class that is used to map the sign in credentials to specific API request structure
 *
 * @param id Unique identifier (in this case not used)
 *
 * @param login Username or email of the user
 *
 * @param password Password of the user
 */
@Type("object")
@JsonIgnoreProperties(ignoreUnknown = true)
class ApiCredentials(
        @field:Id
        var id: String? = null,

        @field:JsonProperty("login")
        var login: String? = null,

        @field:JsonProperty("password")
        var password: String? = null
)
