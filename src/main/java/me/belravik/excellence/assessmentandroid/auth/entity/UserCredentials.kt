/*
 * Carries login input and reports which of its two fields fail an injected empty-field check.
 */
package me.belravik.excellence.assessmentandroid.auth.entity

import me.belravik.excellence.assessmentandroid.core.validation.EmptyFieldValidator
import org.koin.core.KoinComponent
import org.koin.core.inject

data class UserCredentials(
    val emailUsername: String,
    val password: String
) : KoinComponent {
    private val validator: EmptyFieldValidator by inject()

    /**
     * The caller supplies both keys; each failing field's message goes under its key, and null is
     * returned when neither field fails.
     */
    fun generateDetailedMessages(usernameKey: Int, passwordKey: Int): Map<Int, String>? =
        mutableMapOf<Int, String>().apply {
            validator.errorMessage(emailUsername)?.let { put(usernameKey, it) }
            validator.errorMessage(password)?.let { put(passwordKey, it) }
        }.ifEmpty { null }
}
