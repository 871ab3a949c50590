package me.belravik.excellence.assessmentandroid.auth.entity.remote

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.github.jasminb.jsonapi.annotations.Id
import com.github.jasminb.jsonapi.annotations.Type

/**
 * Class that is used to map the auth token coming from the back-end
 *
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Type("auth_token")
class ApiToken {

    @Id
    var id: String = ""

    /**
     * Fields default to empty strings, so a response missing token or login leaves "" rather than
     * null.
     */
    @JsonProperty("token")
    var token: String = ""

    @JsonProperty("login")
    var login: String = ""
}
