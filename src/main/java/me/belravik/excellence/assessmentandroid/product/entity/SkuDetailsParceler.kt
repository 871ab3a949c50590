/*
 * Parcels SkuDetails as its original JSON string and rebuilds it from that string on read.
 */
package me.belravik.excellence.assessmentandroid.product.entity

import android.os.Parcel

import com.android.billingclient.api.SkuDetails

import kotlinx.android.parcel.Parceler

object SkuDetailsParceler : Parceler<SkuDetails?> {
    override fun create(parcel: Parcel): SkuDetails? {
        // A null string, written for null details, yields null.
        return parcel.readString()?.let(::SkuDetails)
    }

    override fun SkuDetails?.write(parcel: Parcel, flags: Int) {
        parcel.writeString(this?.originalJson)
    }
}
