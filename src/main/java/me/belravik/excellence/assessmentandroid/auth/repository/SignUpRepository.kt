/*
 * Registers a user through the sign-up data source, then uses the returned session token to fetch
 * that user's profile from ProfileDataSource and wraps both in an AuthResult. If either step does
 * not succeed, its result is returned as Result.Error and nothing further runs.
 */
package me.belravik.excellence.assessmentandroid.auth.repository

import me.belravik.excellence.assessmentandroid.auth.entity.AuthResult
import me.belravik.excellence.assessmentandroid.auth.entity.SessionToken
import me.belravik.excellence.assessmentandroid.auth.entity.User
import me.belravik.excellence.assessmentandroid.core.data.Result
import me.belravik.excellence.assessmentandroid.profile.repository.ProfileDataSource

import org.koin.core.KoinComponent
import org.koin.core.inject

class SignUpRepository(private val dataSource: SignUpDataSource) : KoinComponent {

    /**
     * Resolved lazily through Koin on first access, unlike the sign-up source passed to the
     * constructor.
     */
    private val profileDataSource by inject<ProfileDataSource>()

    suspend fun signUp(user: User): Result<AuthResult> {
        return when (val result = dataSource.signUpNewUser(user)) {
            is Result.Success -> getMe(result.data)
            else -> result as Result.Error
        }
    }

    private suspend fun getMe(session: SessionToken): Result<AuthResult> {
        return when (val result = profileDataSource.getMe(session)) {
            is Result.Success -> Result.Success(AuthResult(session, result.data))
            else -> result as Result.Error
        }
    }
}
