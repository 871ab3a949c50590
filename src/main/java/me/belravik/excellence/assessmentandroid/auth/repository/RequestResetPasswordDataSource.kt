/*
 * Asks the back end to start a password reset for an email, wrapped in a ResetPasswordRequest with
 * no id, and maps the ApiUser it returns to a User that is also saved in preferences.
 */
package me.belravik.excellence.assessmentandroid.auth.repository

import me.belravik.excellence.assessmentandroid.R
import me.belravik.excellence.assessmentandroid.auth.entity.SignUpMapper
import me.belravik.excellence.assessmentandroid.auth.entity.User
import me.belravik.excellence.assessmentandroid.auth.entity.remote.ApiUser
import me.belravik.excellence.assessmentandroid.auth.entity.remote.ResetPasswordRequest
import me.belravik.excellence.assessmentandroid.core.data.ApiServiceException
import me.belravik.excellence.assessmentandroid.core.data.BaseApiDataSource
import me.belravik.excellence.assessmentandroid.core.data.Result
import me.belravik.excellence.assessmentandroid.core.storage.PreferencesHelper

import org.koin.core.inject

import retrofit2.Response

class RequestResetPasswordDataSource : BaseApiDataSource<ApiUser, User>() {

    private val mapper: SignUpMapper by inject()
    private val preferences: PreferencesHelper by inject()

    suspend fun call(email: String): Result<User> =
        invokeService {
            optimumService.requestResetPassword(
                ResetPasswordRequest(
                    email = email
                )
            )
        }

    /**
     * Same rule as the change-password source: a null mapping throws IllegalArgumentException, and
     * a non-null user is saved and then returned.
     */
    override fun mapResult(result: ApiUser): User = mapper.toCore(result)?.also {
        preferences.saveUser(it)
    } ?: throw IllegalArgumentException()

    /**
     * Any failed response, whatever its status, becomes one generic error message.
     */
    override fun handleRetrofitException(response: Response<*>): Result.Error =
        Result.Error(ApiServiceException(R.string.common_error_message))
}
