package me.belravik.excellence.assessmentandroid.product.entity.remote

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.github.jasminb.jsonapi.annotations.Id
import com.github.jasminb.jsonapi.annotations.Type

/**
 * The in-app purchase the server recorded; sku is the purchased product's store id.
 */
@Type("in_app_purchase")
@JsonIgnoreProperties(ignoreUnknown = true)
class ApiPurchase(
        @field:Id
        var id: String? = null,

        @field:JsonProperty("sku")
        var sku: String? = null
)
