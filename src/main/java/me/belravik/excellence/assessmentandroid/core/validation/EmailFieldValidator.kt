/*
 * Checks an email field and returns the localized message for the first rule it fails, or null
 * when all pass.
 */
package me.belravik.excellence.assessmentandroid.core.validation

import me.belravik.excellence.assessmentandroid.R
import me.belravik.excellence.assessmentandroid.core.ext.getString
import me.belravik.excellence.assessmentandroid.core.isValidEmail
import me.belravik.excellence.assessmentandroid.core.lengthInRange
import org.koin.core.KoinComponent

class EmailFieldValidator : KoinComponent {

    fun errorMessage(email: CharSequence): String? = when {
        email.isBlank() -> getString(R.string.error_blank)
        // Length is tested before format, so a two-character input gets the length message rather
        // than the format one.
        !email.lengthInRange(3..256) -> getString(R.string.error_email_length)
        !email.isValidEmail() -> getString(R.string.error_email)
        else -> null
    }
}
