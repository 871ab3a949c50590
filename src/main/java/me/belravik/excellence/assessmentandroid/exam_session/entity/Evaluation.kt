/*
 * A parcelable pairing of an id with a Product, so it can be passed in Bundles.
 */
package me.belravik.excellence.assessmentandroid.exam_session.entity

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import me.belravik.excellence.assessmentandroid.product.entity.Product

@Parcelize
data class Evaluation(val id: String, val product: Product) : Parcelable
