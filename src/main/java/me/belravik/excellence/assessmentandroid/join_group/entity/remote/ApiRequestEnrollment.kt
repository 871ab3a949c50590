/*
 * JSON:API request body for the enrollment call, which JoinInstitutionDataSource obtains from Koin
 * with the session token id and the join code.
 */
package me.belravik.excellence.assessmentandroid.join_group.entity.remote

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.github.jasminb.jsonapi.annotations.Id
import com.github.jasminb.jsonapi.annotations.Type

/**
 * Jackson skips incoming fields not declared here, and each JsonProperty maps a field to its
 * snake_case key.
 */
@Type("object")
@JsonIgnoreProperties(ignoreUnknown = true)
class ApiRequestEnrollment(
        @field:Id
        var id: String? = null,

        @field:JsonProperty("user_id")
        var userId: String? = null,

        @field:JsonProperty("code")
        var code: String? = null,

        @field:JsonProperty("resource_type")
        var resourceType: String? = null,

        @field:JsonProperty("role")
        var role: String? = null
)
