/*
 * Models a JSON:API "product" resource with level and assessment relationships plus store and
 * display attributes; unknown attributes are ignored, and missing text fields default to empty.
 */
package me.belravik.excellence.assessmentandroid.product.entity.remote

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.github.jasminb.jsonapi.annotations.Id
import com.github.jasminb.jsonapi.annotations.Relationship
import com.github.jasminb.jsonapi.annotations.Type
import me.belravik.excellence.assessmentandroid.exam.entity.remote.ApiLevel

@Type("product")
@JsonIgnoreProperties(ignoreUnknown = true)
data class ApiProduct(
    @Id
    var id: String? = null,

    @Relationship("level")
    val level: ApiLevel? = null,

    @Relationship("assessment")
    val assessment: ApiAssessment? = null,

    val key: String? = null,

    val google_sku: String? = null,

    val name: String = "",

    val description: String = "",

    val short_description: String = "",

    val image_urls: List<String> = emptyList()
)
