/*
 * Wraps a User and an optional pin as parcelable screen state and derives the displayed address
 * and signed-in flag from that user; those derived fields are not parcelled but recomputed
 * whenever an instance is built.
 */
package me.belravik.excellence.assessmentandroid.email.entity

import android.os.Parcelable

import kotlinx.android.parcel.IgnoredOnParcel
import kotlinx.android.parcel.Parcelize

import me.belravik.excellence.assessmentandroid.auth.entity.User

@Parcelize
data class EmailConfirmationViewData(
    val user: User,
    val pin: String? = null
) : Parcelable {

    // Prefer the pending address over the confirmed one
    @IgnoredOnParcel
    val email = user.unconfirmedEmail ?: user.email

    /**
     * An empty address counts as signed out.
     */
    @IgnoredOnParcel
    val userSignedIn = email.isNotEmpty()

    @IgnoredOnParcel
    val emailFormatted = if (userSignedIn) " $email" else ""
}
