/*
 * Parcelable product with its level, texts, image URLs and optional billing SKU details, which go
 * through SkuDetailsParceler; cover, its Glide URL and price are derived, not parcelled.
 */
package me.belravik.excellence.assessmentandroid.product.entity

import android.os.Parcelable

import com.android.billingclient.api.SkuDetails

import kotlinx.android.parcel.IgnoredOnParcel
import kotlinx.android.parcel.Parcelize
import kotlinx.android.parcel.WriteWith

import me.belravik.excellence.assessmentandroid.core.ext.googleApisGlideUrl

@Parcelize
data class Product (
    val id: String,
    val level: Level,
    val name: String = "",
    val description: String = "",
    val shortDescription: String = "",
    val imageUrls: List<String> = emptyList(),
    val skuDetails: @WriteWith<SkuDetailsParceler> SkuDetails? = null
) : Parcelable {

    // First image URL, or null when there is none or it is empty
    @IgnoredOnParcel
    val cover: String? by lazy {
        imageUrls.firstOrNull()?.takeIf(String::isNotEmpty)
    }

    @IgnoredOnParcel
    val coverGlideUrl by googleApisGlideUrl(cover)

    /**
     * Set at construction, so it is recomputed from the restored skuDetails when a parcel is read
     * back.
     */
    @IgnoredOnParcel
    val price: String? = skuDetails?.price
}
