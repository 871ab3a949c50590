/*
 * Accepts a PIN only when its length equals the pin_max_length integer resource; any other length
 * yields the short-PIN message, even empty or longer input.
 */
package me.belravik.excellence.assessmentandroid.core.validation

import me.belravik.excellence.assessmentandroid.R
import me.belravik.excellence.assessmentandroid.core.ext.getInteger
import me.belravik.excellence.assessmentandroid.core.ext.getString
import org.koin.core.KoinComponent

class PinFieldValidator : KoinComponent {
    fun errorMessage(pin: CharSequence): String? =
        if (pin.length != getInteger(R.integer.pin_max_length))
            getString(R.string.email_confirmation_error_short_pin)
        else null
}
