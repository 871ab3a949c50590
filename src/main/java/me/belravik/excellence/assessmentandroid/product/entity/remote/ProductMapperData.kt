/*
 * Pairs an API product with its store SKU details; either may be null.
 */
package me.belravik.excellence.assessmentandroid.product.entity.remote

import com.android.billingclient.api.SkuDetails

data class ProductMapperData(
    val product: ApiProduct?,
    val skuDetails: SkuDetails?
)
