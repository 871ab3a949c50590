package me.belravik.excellence.assessmentandroid.join_group.entity.remote

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.github.jasminb.jsonapi.annotations.Id
import com.github.jasminb.jsonapi.annotations.Type

/**
 * The enrollment the server returns after joining with a code. Unknown keys are ignored on read,
 * and any field may stay null.
 */
@Type("enrollment")
@JsonIgnoreProperties(ignoreUnknown = true)
class ApiEnrollment(
        @field:Id
        var id: String? = null,

        @field:JsonProperty("user_id")
        var userId: Int? = null,

        @field:JsonProperty("resource_id")
        var resourceId: Int? = null,

        @field:JsonProperty("resource_type")
        var resourceType: String? = null,

        @field:JsonProperty("code")
        var code: String? = null,

        @field:JsonProperty("role")
        var role: String? = null
)
