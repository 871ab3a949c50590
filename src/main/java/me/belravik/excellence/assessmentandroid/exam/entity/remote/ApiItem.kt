/*
 * Models a JSON:API "item" resource for the jsonapi-converter library, with Jackson mapping plain
 * attributes such as order, options and updated_at. Item type, skill and elements come from the
 * resource's relationships instead.
 */
package me.belravik.excellence.assessmentandroid.exam.entity.remote

import com.fasterxml.jackson.annotation.JsonProperty
import com.github.jasminb.jsonapi.annotations.Id
import com.github.jasminb.jsonapi.annotations.Relationship
import com.github.jasminb.jsonapi.annotations.Type

/**
 * The "item" type must match each incoming resource's type member. The nullable fields default to
 * null, so the parser can build an empty instance and fill it.
 */
@Type("item")
data class ApiItem(
    @Id
    var id: String? = null,
    @field:JsonProperty("order")
    var order: Int? = null,
    @field:JsonProperty("options")
    var options: ApiOption? = null,
    @field:JsonProperty("updated_at")
    var updateAt: String? = null,
    @Relationship("item_type")
    var itemType: ApiItemType? = null,
    @Relationship("skill")
    var skill: ApiSkill? = null,
    @Relationship("elements")
    var elements: List<ApiElement>? = null
)
