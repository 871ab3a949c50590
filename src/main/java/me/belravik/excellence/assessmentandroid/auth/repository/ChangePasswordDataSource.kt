/*
 * Sends a password change, built from a reset token, the new password and its confirmation, to the
 * back end and turns the returned ApiUser into a User, which is also stored in preferences.
 */
package me.belravik.excellence.assessmentandroid.auth.repository

import me.belravik.excellence.assessmentandroid.R
import me.belravik.excellence.assessmentandroid.auth.entity.SignUpMapper
import me.belravik.excellence.assessmentandroid.auth.entity.User
import me.belravik.excellence.assessmentandroid.auth.entity.remote.ApiUser
import me.belravik.excellence.assessmentandroid.auth.entity.remote.ChangePasswordRequest
import me.belravik.excellence.assessmentandroid.core.data.ApiServiceException
import me.belravik.excellence.assessmentandroid.core.data.BaseApiDataSource
import me.belravik.excellence.assessmentandroid.core.data.Result
import me.belravik.excellence.assessmentandroid.core.storage.PreferencesHelper

import org.koin.core.inject

import retrofit2.Response

class ChangePasswordDataSource : BaseApiDataSource<ApiUser, User>() {

    private val mapper: SignUpMapper by inject()
    private val preferences: PreferencesHelper by inject()

    suspend fun call(token: String, password: String, confirmPassword: String): Result<User> =
        invokeService {
            optimumService.changePassword(
                ChangePasswordRequest(
                    token = token,
                    password = password,
                    passwordConfirmation = confirmPassword
                )
            )
        }

    /**
     * A null from toCore throws IllegalArgumentException rather than returning a value; a non-null
     * user is saved through PreferencesHelper before it is returned, so the stored user matches
     * the result.
     */
    override fun mapResult(result: ApiUser): User = mapper.toCore(result)?.also {
        preferences.saveUser(it)
    } ?: throw IllegalArgumentException()

    /**
     * Every failed response gives the same generic error message; the response body and status
     * code are not read.
     */
    override fun handleRetrofitException(response: Response<*>): Result.Error =
        Result.Error(ApiServiceException(R.string.common_error_message))
}
