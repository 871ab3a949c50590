/*
 * Gives callers one Koin-injected entry point for the auth data sources. Sign-in runs in two
 * steps: the token request first, then a profile fetch with that token. Only when both steps
 * succeed does it return an AuthResult that pairs the token with the user. The first Error is
 * returned unchanged, so a failed token call never starts the profile fetch. Password reset and
 * password change go straight to their own data sources.
 */
package me.belravik.excellence.assessmentandroid.auth.repository

import me.belravik.excellence.assessmentandroid.auth.entity.AuthResult
import me.belravik.excellence.assessmentandroid.auth.entity.SessionToken
import me.belravik.excellence.assessmentandroid.auth.entity.User
import me.belravik.excellence.assessmentandroid.auth.entity.UserCredentials
import me.belravik.excellence.assessmentandroid.core.data.Result
import me.belravik.excellence.assessmentandroid.profile.repository.ProfileDataSource
import org.koin.core.KoinComponent
import org.koin.core.inject

class SignInRepository : KoinComponent {

    private val signInDataSource: SignInDataSource by inject()
    private val profileDataSource: ProfileDataSource by inject()
    private val requestResetPasswordDataSource: RequestResetPasswordDataSource by inject()
    private val changePasswordDataSource: ChangePasswordDataSource by inject()

    suspend fun signIn(credentials: UserCredentials): Result<AuthResult> {
        return when (val result = signInDataSource.signInToAssessment(credentials)) {
            is Result.Success -> getMe(result.data)
            is Result.Error -> result
        }
    }

    /**
     * The session is kept alongside the fetched user so callers get both from a single Result.
     */
    private suspend fun getMe(session: SessionToken): Result<AuthResult> {
        return when (val result = profileDataSource.getMe(session)) {
            is Result.Success -> Result.Success(AuthResult(success = session, user = result.data))
            is Result.Error -> result
        }
    }

    suspend fun requestResetPassword(email: String): Result<User> {
        return requestResetPasswordDataSource.call(email)
    }

    suspend fun changePassword(token: String, password: String, confirmPassword: String): Result<User> {
        return changePasswordDataSource.call(token, password, confirmPassword)
    }

}
