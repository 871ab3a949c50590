/*
 * Models a JSON:API "scene" resource for the jsonapi converter. Jackson fills the attributes by
 * their snake_case keys, and the items and elements relationships become lists of ApiItem and
 * ApiElement.
 */
package me.belravik.excellence.assessmentandroid.exam.entity.remote

import com.fasterxml.jackson.annotation.JsonProperty
import com.github.jasminb.jsonapi.annotations.Id
import com.github.jasminb.jsonapi.annotations.Relationship
import com.github.jasminb.jsonapi.annotations.Type

/**
 * Every property defaults to null, which gives the class a no-argument constructor; keys missing
 * from the payload stay null.
 */
@Type("scene")
data class ApiScene(
    @Id var id: String? = null,
    @field:JsonProperty("order") var order: Int? = null,
    @field:JsonProperty("time_limit") var timeLimit: Int? = null,
    @field:JsonProperty("updated_at") var updatedAt: String? = null,
    @Relationship("items") var items: List<ApiItem>? = null,
    @Relationship("elements") var elements: List<ApiElement>? = null,
    @field:JsonProperty("options") var options: ApiOption? = null
)
