/*
 * Turns a password and its confirmation into a localized error message, or null when the
 * confirmation is non-blank and matches.
 */
package me.belravik.excellence.assessmentandroid.core.validation

import me.belravik.excellence.assessmentandroid.R
import me.belravik.excellence.assessmentandroid.core.ext.getString
import org.koin.core.KoinComponent

class ConfirmPasswordFieldValidator : KoinComponent {

    fun errorMessage(password : CharSequence? , confirmation : CharSequence?) : String? = when {
        confirmation == null || confirmation.isBlank() -> getString(R.string.error_blank)
        // Checked only after the blank test, so a blank confirmation gets the blank message even
        // when the password is blank too.
        password != confirmation -> getString(R.string.error_confirm_password)
        else -> null
    }
}
