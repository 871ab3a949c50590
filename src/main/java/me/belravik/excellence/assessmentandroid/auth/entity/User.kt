/*
 * Holds a user's profile and password fields as a parcelable value, with EMPTY as a blank starting
 * instance.
 */
package me.belravik.excellence.assessmentandroid.auth.entity

import android.os.Parcelable
import java.util.Date
import kotlinx.android.parcel.IgnoredOnParcel
import kotlinx.android.parcel.Parcelize

@Parcelize
data class User(
    val id: String?,
    val userName: String,
    val firstName: String,
    val lastName: String,
    val password: String?,
    val passwordConfirmation: String?,
    val locale: String,
    val currency: String,
    val email: String,
    val unconfirmedEmail: String? = null,
    val confirmedAt: Date? = null,
    val currentPassword: String? = null,
) : Parcelable {
    /**
     * Left out of the parcel and recomputed from confirmedAt and unconfirmedEmail when
     * constructed; true if confirmedAt is null or unconfirmedEmail is set.
     */
    @IgnoredOnParcel
    val emailIsUnconfirmed: Boolean = confirmedAt == null || unconfirmedEmail != null

    companion object {
        @JvmField
        val EMPTY = User(
            null, "", "", "", null, null, "en", "", "",
            null, null, null
        )
    }
}
