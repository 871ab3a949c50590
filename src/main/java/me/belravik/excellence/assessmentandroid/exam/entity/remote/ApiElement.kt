/*
 * JSON:API resource of type "element" that maps snake_case attributes such as element_type,
 * updated_at and asset_url onto Kotlin properties, with options held as a nested ApiOption.
 */
package me.belravik.excellence.assessmentandroid.exam.entity.remote

import com.fasterxml.jackson.annotation.JsonProperty
import com.github.jasminb.jsonapi.annotations.Id
import com.github.jasminb.jsonapi.annotations.Type

@Type("element")
data class ApiElement(
        @field:Id
        var id: String = "",

        @field:JsonProperty("element_type")
        var elementType: String? = null,

        @field:JsonProperty("value")
        var value: String? = null,

        @field:JsonProperty("options")
        var options: ApiOption? = null,

        @field:JsonProperty("updated_at")
        var updateAt: String? = null,

        @field:JsonProperty("asset_url")
        var assetUrl: String? = null)
