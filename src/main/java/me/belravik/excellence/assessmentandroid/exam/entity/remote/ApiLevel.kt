/*
 * Models a JSON:API "level" resource with an id and a "key" attribute; both stay null when absent.
 */
package me.belravik.excellence.assessmentandroid.exam.entity.remote

import com.fasterxml.jackson.annotation.JsonProperty
import com.github.jasminb.jsonapi.annotations.Id
import com.github.jasminb.jsonapi.annotations.Type

@Type("level")
data class ApiLevel(
    @Id
    var id: String? = null,
    @field:JsonProperty("key")
    var key: String? = null
)
