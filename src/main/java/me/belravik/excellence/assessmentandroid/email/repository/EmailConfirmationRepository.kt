/*
 * Gives the email screens one entry point that routes code requests, email changes and
 * confirmations to three injected data sources. change and confirmEmail fetch the SessionToken
 * from the session Koin scope on every call, so a token must already be registered there. change
 * stores the new address as unconfirmedEmail on a copy of the user and leaves email as it was.
 */
package me.belravik.excellence.assessmentandroid.email.repository

import org.koin.core.KoinComponent
import org.koin.core.inject
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

import me.belravik.excellence.assessmentandroid.auth.entity.SessionToken
import me.belravik.excellence.assessmentandroid.auth.entity.User
import me.belravik.excellence.assessmentandroid.core.data.Result

class EmailConfirmationRepository : KoinComponent {

    private val confirmationCodeDataSource: RequestConfirmationTokenDataSource by inject()
    private val changeEmailDataSource: UpdateUserDataSource by inject()
    private val emailConfirmationDataSource: EmailConfirmationDataSource by inject()

    /**
     * As a getter, each access reuses the scope with this id or creates it if absent.
     */
    private val sessionScope: Scope
        get() = getKoin().getOrCreateScope("SESSION_SCOPE", named("ASSESSMENT_SESSION"))

    suspend fun requestEmailConfirmationCode(email: String): Result<User> {
        return confirmationCodeDataSource.request(email)
    }

    /**
     * The passed user is not modified; only the copy carries the new address.
     */
    suspend fun change(user: User, newEmail: String): Result<User> {
        val changedUser = user.copy(unconfirmedEmail = newEmail)
        val session = sessionScope.get<SessionToken>()
        return changeEmailDataSource.changeEmail(changedUser, session)
    }

    suspend fun confirmEmail(code: String): Result<User> {
        val session = sessionScope.get<SessionToken>()
        return emailConfirmationDataSource.confirm(code, session)
    }

}
