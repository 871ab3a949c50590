/*
 * Gives profile screens one entry point. Each suspend method resolves the current session value
 * from a Koin scope and passes it, together with any form values, to one of three data sources.
 * Results come back unchanged as Result values.
 */
package me.belravik.excellence.assessmentandroid.profile.repository

import me.belravik.excellence.assessmentandroid.auth.entity.User
import me.belravik.excellence.assessmentandroid.core.data.Result
import me.belravik.excellence.assessmentandroid.email.repository.UpdateUserDataSource

import okhttp3.ResponseBody

import org.koin.core.KoinComponent
import org.koin.core.inject
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

class ProfileRepository : KoinComponent {

    private val dataSource: ProfileDataSource by inject()
    private val signOutDataSource: SignOutDataSource by inject()
    private val updateUserDataSource: UpdateUserDataSource by inject()

    /**
     * Resolved again on every read: getOrCreateScope returns the existing "SESSION_SCOPE" scope,
     * or creates one under the ASSESSMENT_SESSION qualifier.
     */
    private val sessionScope: Scope
        get() = getKoin().getOrCreateScope(
            "SESSION_SCOPE",
            named("ASSESSMENT_SESSION")
        )

    suspend fun getMe(): Result<User> {
        // The type is inferred from getMe's parameter, so the scope must be able to provide a
        // SessionToken.
        return dataSource.getMe(sessionScope.get())
    }

    suspend fun signOut(): Result<ResponseBody> {
        return signOutDataSource.signOut(sessionScope.get())
    }

    suspend fun updateNames(firstName: String, lastName: String): Result<User> {
        return updateUserDataSource.changeName(firstName, lastName, sessionScope.get())
    }

    suspend fun updateEmail(email: String, password: String): Result<User> {
        return updateUserDataSource.changeEmail(email, password, sessionScope.get())
    }

    /**
     * Arguments are passed through in order, with the session value last. This method does not
     * check that the two new passwords match.
     */
    suspend fun updatePassword(
        password: String,
        passwordConfirmation: String,
        currentPassword: String
    ): Result<User> {
        return updateUserDataSource.changePassword(
            password,
            passwordConfirmation,
            currentPassword,
            sessionScope.get()
        )
    }
}
