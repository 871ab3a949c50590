/*
 * Models a JSON:API "skill" resource with a key and a name, both mapped by Jackson.
 */
package me.belravik.excellence.assessmentandroid.exam.entity.remote

import com.fasterxml.jackson.annotation.JsonProperty
import com.github.jasminb.jsonapi.annotations.Id
import com.github.jasminb.jsonapi.annotations.Type

/**
 * All fields are nullable with defaults, so an absent attribute simply stays null.
 */
@Type("skill")
data class ApiSkill(
    @Id var id: String? = null,
    @field:JsonProperty("key") var key: String? = null,
    @field:JsonProperty("name") var name: String? = null
)
