/*
 * Returns the localized blank-field message when the value is null, empty or only whitespace, and
 * null otherwise; it checks nothing else.
 */
package me.belravik.excellence.assessmentandroid.core.validation

import me.belravik.excellence.assessmentandroid.R
import me.belravik.excellence.assessmentandroid.core.ext.getString
import org.koin.core.KoinComponent

class EmptyFieldValidator : KoinComponent {

    fun errorMessage(value : CharSequence?) : String? = when {
        value == null || value.isBlank() -> getString(R.string.error_blank)
        else -> null
    }
}
