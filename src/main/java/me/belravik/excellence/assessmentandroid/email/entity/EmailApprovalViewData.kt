package me.belravik.excellence.assessmentandroid.email.entity

import android.os.Parcelable

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import kotlinx.android.parcel.IgnoredOnParcel
import kotlinx.android.parcel.Parcelize

import me.belravik.excellence.assessmentandroid.R
import me.belravik.excellence.assessmentandroid.auth.entity.User

/**
 * resendCode is set when the user only asks for a new PIN; the approval then requests a code even
 * if the address was edited.
 */
@Parcelize
data class EmailApprovalViewData(
    val user: User,
    val resendCode: Boolean = false,
    // Prefer the pending address over the confirmed one
    val emailToApprove: String = user.unconfirmedEmail ?: user.email
) : Parcelable {

    val resend: Boolean get() = resendCode

    /**
     * True when the typed address is the one awaiting confirmation, so only a new PIN is needed.
     */
    @IgnoredOnParcel
    val emailsAreEqual = emailToApprove == (user.unconfirmedEmail ?: user.email)

    @IgnoredOnParcel
    @get:StringRes
    val titleRes = if (resendCode) R.string.email_approval_resend_title else R.string.email_approval_title

    @IgnoredOnParcel
    @get:StringRes
    val subtitleRes = R.string.email_approval_subtitle

    @IgnoredOnParcel
    @get:StringRes
    val doneButtonRes = if (resendCode) R.string.email_confirmation_resend else R.string.continue_word

    @IgnoredOnParcel
    @get:DrawableRes
    val headerImageRes = R.drawable.header_email_approval
}
