/*
 * Parcelable holder for a sitting's id and its start and end dates, kept as raw strings.
 */
package me.belravik.excellence.assessmentandroid.exam_session.entity

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Sitting(
    val id: String,
    val startDate: String,
    val endDate: String
): Parcelable
