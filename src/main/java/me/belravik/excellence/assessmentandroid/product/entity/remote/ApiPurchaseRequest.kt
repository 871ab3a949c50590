/*
 * Models a JSON:API "object" resource that sends a SKU and token, with a target that defaults to
 * "android".
 */
package me.belravik.excellence.assessmentandroid.product.entity.remote

import com.github.jasminb.jsonapi.annotations.Id
import com.github.jasminb.jsonapi.annotations.Type

@Type("object")
class ApiPurchaseRequest(
        val sku: String? = null,
        val token: String? = null,
        val target: String = "android"
) {
    /**
     * Only code in this class can change the id, so it stays 0 here.
     */
    @Id
    var id: Int = 0
        private set

}
