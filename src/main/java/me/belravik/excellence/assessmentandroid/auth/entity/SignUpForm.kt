/*
 * Holds the six sign-up fields and checks them with validators resolved lazily from Koin,
 * returning a map from caller-chosen keys to error messages. A form can be built from its fields
 * directly or from a User. Only fields that fail get an entry, so an empty map means the form
 * passed. If two keys are equal, the later check's message replaces the earlier one.
 */
package me.belravik.excellence.assessmentandroid.auth.entity

import org.koin.core.KoinComponent
import org.koin.core.inject

import me.belravik.excellence.assessmentandroid.core.validation.ConfirmPasswordFieldValidator
import me.belravik.excellence.assessmentandroid.core.validation.EmailFieldValidator
import me.belravik.excellence.assessmentandroid.core.validation.EmptyFieldValidator
import me.belravik.excellence.assessmentandroid.core.validation.PasswordFieldValidator
import me.belravik.excellence.assessmentandroid.core.validation.UsernameFieldValidator

/**
 * Data class for holding and validating Sign up form.
 */
data class SignUpForm(
    val firstName: String,
    val lastName: String,
    val username: String,
    val email: String,
    val password: String,
    val passwordConfirmation: String
) : KoinComponent{

    /**
     * These are body properties, so data-class equals, copy and toString ignore them; Koin must
     * have each registered before the first validation call.
     */
    private val emptyFieldValidator by inject<EmptyFieldValidator>()
    private val usernameFieldValidator by inject<UsernameFieldValidator>()
    private val emailValidator by inject<EmailFieldValidator>()
    private val passwordValidator by inject<PasswordFieldValidator>()
    private val confirmPasswordValidator : ConfirmPasswordFieldValidator by inject()

    /**
     * A null password or confirmation becomes an empty string, so the validators see empty text
     * instead of null.
     */
    constructor(user: User): this(
        user.firstName,
        user.lastName,
        user.userName,
        user.email,
        user.password ?: "",
        user.passwordConfirmation ?: ""
    )
    /**
     * Validates every field. If a field contains an error, its error message is put
     * into the result map under that field's key.
     */
    fun generateDetailedErrorMessages(
        firstNameKey: Int,
        lastNameKey: Int,
        usernameKey: Int,
        emailKey: Int,
        passwordKey: Int,
        passwordConfirmationKey: Int
    ): Map<Int, String> = mutableMapOf<Int, String>().apply {
        emptyFieldValidator.errorMessage(firstName)?.let {
            put(firstNameKey, it)
        }
        emptyFieldValidator.errorMessage(lastName)?.let {
            put(lastNameKey, it)
        }
        usernameFieldValidator.errorMessage(username)?.let {
            put(usernameKey, it)
        }
        emailValidator.errorMessage(email)?.let {
            put(emailKey, it)
        }
        passwordValidator.errorMessage(password)?.let {
            put(passwordKey, it)
        }
        // The confirmation is checked against the password, so its error can appear alongside the
        // password's own error.
        confirmPasswordValidator.errorMessage(
            password,
            passwordConfirmation
        )?.let {
            put(passwordConfirmationKey, it)
        }
    }

}
