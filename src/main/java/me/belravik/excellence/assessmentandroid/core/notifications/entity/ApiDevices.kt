/*
 * JSON:API resource of type "device" read from the server, holding id, token and os, with unknown
 * JSON properties ignored during deserialization.
 */
package me.belravik.excellence.assessmentandroid.core.notifications.entity

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.github.jasminb.jsonapi.annotations.Id
import com.github.jasminb.jsonapi.annotations.Type

@Type("device")
@JsonIgnoreProperties(ignoreUnknown = true)
class ApiDevices(
    @field:Id
    var id: String? = null,
    @field:JsonProperty("token")
    var token: String? = null,
    @field:JsonProperty("os")
    var os: String? = null
)
