/*
 * Checks a password field and returns the localized message for the first rule it fails, or null
 * when both pass.
 */
package me.belravik.excellence.assessmentandroid.core.validation

import me.belravik.excellence.assessmentandroid.R
import me.belravik.excellence.assessmentandroid.core.ext.getString
import me.belravik.excellence.assessmentandroid.core.lengthInRange
import org.koin.core.KoinComponent

class PasswordFieldValidator : KoinComponent {

    fun errorMessage(password: CharSequence?): String? = when {
        password.isNullOrBlank() -> getString(R.string.error_blank)
        // Reached only for non-blank input, so this covers passwords outside 6..128.
        !password.lengthInRange(6..128) -> getString(R.string.error_password_length)
        else -> null
    }
}
