/*
 * JSON:API resource of type "device" sent in requests, with the same id, token and os fields as
 * ApiDevices and unknown properties ignored.
 */
package me.belravik.excellence.assessmentandroid.core.notifications.entity

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.github.jasminb.jsonapi.annotations.Id
import com.github.jasminb.jsonapi.annotations.Type

@Type("device")
@JsonIgnoreProperties(ignoreUnknown = true)
class ApiRequestDevices(
    @field:Id
    var id: String? = null,
    @field:JsonProperty("token")
    var token: String? = null,
    @field:JsonProperty("os")
    var os: String? = null
)
