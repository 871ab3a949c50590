/*
 * Converts the app's User to the network ApiUser and back, and turns an ApiToken into a
 * SessionToken; date fields pass through an injected DateMapper.
 */
package me.belravik.excellence.assessmentandroid.auth.entity

import me.belravik.excellence.assessmentandroid.auth.entity.remote.ApiToken
import me.belravik.excellence.assessmentandroid.auth.entity.remote.ApiUser
import me.belravik.excellence.assessmentandroid.core.data.DateMapper
import org.koin.core.KoinComponent
import org.koin.core.inject

class SignUpMapper : KoinComponent {
    private val dateMapper: DateMapper by inject()

    fun toApi(user: User) = ApiUser(
        id = user.id,
        username = user.userName,
        firstName = user.firstName,
        lastName = user.lastName,
        password = user.password,
        passwordConfirmation = user.passwordConfirmation,
        locale = user.locale,
        currency = user.currency,
        email = user.email,
        confirmedAt = dateMapper.fromFull(user.confirmedAt),
        unconfirmedEmail = user.unconfirmedEmail,
        currentPassword = user.currentPassword
    )

    fun toCore(user: ApiUser) = user.run {
        // All six required fields are checked together first so the !! below cannot throw; if any
        // one is null, the whole mapping returns null instead of a User.
        if (listOf(username, firstName, lastName, locale, currency, email).all { it != null }) {
            User(
                id = id,
                userName = username!!,
                firstName = firstName!!,
                lastName = lastName!!,
                password = null,
                passwordConfirmation = null,
                locale = locale!!,
                currency = currency!!,
                email = email!!,
                unconfirmedEmail = unconfirmedEmail,
                confirmedAt = dateMapper.toFull(confirmedAt)
            )
        } else null
    }

    fun toCore(token: ApiToken) = SessionToken(token.id, token.token, token.login)
}
