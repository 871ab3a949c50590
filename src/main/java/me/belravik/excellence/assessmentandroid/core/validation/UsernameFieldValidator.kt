/*
 * Checks a username field and returns the localized message for the first rule it fails, or null
 * when all pass.
 */
package me.belravik.excellence.assessmentandroid.core.validation

import me.belravik.excellence.assessmentandroid.R
import me.belravik.excellence.assessmentandroid.core.ext.getString
import me.belravik.excellence.assessmentandroid.core.isValidUserName
import me.belravik.excellence.assessmentandroid.core.lengthInRange
import org.koin.core.KoinComponent

class UsernameFieldValidator : KoinComponent {

    fun errorMessage(value: CharSequence?): String? = when {
        value == null || value.isBlank() -> getString(R.string.error_blank)
        !value.lengthInRange(3..256) -> getString(R.string.error_user_name_length)
        // Format is checked last, so blank or out-of-range values never reach isValidUserName and
        // get the blank or length message instead.
        !value.isValidUserName() -> getString(R.string.error_invalid_user_name)
        else -> null
    }
}
