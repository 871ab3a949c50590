/*
 * Describes the JSON:API resource of type "assessment", holding only its id and the value of its
 * "key" attribute.
 */
package me.belravik.excellence.assessmentandroid.product.entity.remote

import com.fasterxml.jackson.annotation.JsonProperty
import com.github.jasminb.jsonapi.annotations.Id
import com.github.jasminb.jsonapi.annotations.Type

@Type("assessment")
data class ApiAssessment(
        @Id
        val id: String? = null,
        @field:JsonProperty("key")
        val key: String? = null
)
