/*
 * Parcelable level value with an id, a key and an optional name.
 */
package me.belravik.excellence.assessmentandroid.product.entity

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class Level (
    val id: String,
    val key: String,
    val name: String? = null
) : Parcelable
