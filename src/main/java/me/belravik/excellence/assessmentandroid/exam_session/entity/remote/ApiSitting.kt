/*
 * Represents a sitting resource with its id and start and end dates, which stay as raw strings
 * with no parsing or checking here.
 */
package me.belravik.excellence.assessmentandroid.exam_session.entity.remote

import com.fasterxml.jackson.annotation.JsonProperty
import com.github.jasminb.jsonapi.annotations.Id
import com.github.jasminb.jsonapi.annotations.Type

/**
 * The fields are var, so they can be set after construction.
 */
@Type("sitting")
data class ApiSitting(
        @Id
        var id: String? = null,

        @field:JsonProperty("start_date")
        var startDate: String? = null,

        @field:JsonProperty("end_date")
        var endDate: String? = null
)
