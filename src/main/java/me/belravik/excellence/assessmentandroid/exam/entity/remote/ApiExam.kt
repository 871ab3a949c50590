/*
 * JSON:API resource of type "exam" that holds exam metadata together with a related list of
 * scenes.
 */
package me.belravik.excellence.assessmentandroid.exam.entity.remote

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.github.jasminb.jsonapi.annotations.Id
import com.github.jasminb.jsonapi.annotations.Relationship
import com.github.jasminb.jsonapi.annotations.Type

/**
 * Unknown JSON attributes are ignored. scenes is read as a relationship rather than an attribute
 * and defaults to null. downloadSize is the only non-nullable property here and defaults to 0 when
 * it is absent.
 */
@Type("exam")
@JsonIgnoreProperties(ignoreUnknown = true)
data class ApiExam(
        @field:Id
        var id: String? = null,

        @field:JsonProperty("name")
        var name: String? = null,

        @field:JsonProperty("active")
        var active: Boolean? = null,

        @field:JsonProperty("theme")
        var theme: String? = null,

        @field:JsonProperty("updated_at")
        var updateAt: String? = null,

        @field:JsonProperty("image_url")
        var imageUrl: String? = null,

        @field:Relationship("scenes")
        var scenes: List<ApiScene>? = null,

        @field:JsonProperty("download_size")
        var downloadSize: Long = 0L)
