/*
 * Sends an email confirmation code to the remote service along with the session credentials and
 * turns the reply into a core User. confirm hands the call to the base invokeService, while
 * mapResult and handleRetrofitException override base behaviour for successful and failed replies.
 * A successful ApiUser is mapped and saved to preferences before it is returned. A failed reply is
 * reduced to the detail of its first error entry, or to a common message when the body is empty.
 */
package me.belravik.excellence.assessmentandroid.email.repository

import org.json.JSONObject
import org.koin.core.inject

import retrofit2.Response

import me.belravik.excellence.assessmentandroid.R
import me.belravik.excellence.assessmentandroid.auth.entity.SessionToken
import me.belravik.excellence.assessmentandroid.auth.entity.SignUpMapper
import me.belravik.excellence.assessmentandroid.auth.entity.User
import me.belravik.excellence.assessmentandroid.auth.entity.remote.ApiUser
import me.belravik.excellence.assessmentandroid.core.data.ApiServiceException
import me.belravik.excellence.assessmentandroid.core.data.BaseApiDataSource
import me.belravik.excellence.assessmentandroid.core.data.Result
import me.belravik.excellence.assessmentandroid.core.ext.getString
import me.belravik.excellence.assessmentandroid.core.storage.PreferencesHelper

class EmailConfirmationDataSource : BaseApiDataSource<ApiUser, User>() {

    private val preferences: PreferencesHelper by inject()
    private val mapper: SignUpMapper by inject()

    /**
     * The session's login and token are passed in front of the confirmation code.
     */
    suspend fun confirm(confirmation: String, session: SessionToken): Result<User> {
        return invokeService {
            optimumService.confirmEmail(
                session.login,
                session.token,
                confirmation
            )
        }
    }

    override fun mapResult(result: ApiUser): User {
        val user = mapper.toCore(result)
        // Only a non-null mapping reaches the save and return; a null mapping falls through to the
        // throw below.
        user?.let { user ->
            preferences.saveUser(user)
            return user
        }
        throw IllegalArgumentException()
    }

    override fun handleRetrofitException(response: Response<*>): Result.Error {
        // This is null when the response has no error body, and the empty-message fallback then
        // applies.
        val responseJsonFormat = response?.errorBody()?.string()
        return Result.Error(ApiServiceException(msg = handleMessageError(responseJsonFormat)))
    }

    private fun handleMessageError(response: String?): String {
        return if (response.isNullOrEmpty()) {
            getString(R.string.common_error_message)
        } else {
            // This expects a body like {"errors":[{"detail":"..."}]} and uses only the first
            // detail; a body of another shape makes the JSON parsing throw.
            JSONObject(response).getJSONArray(ERRORS).getJSONObject(0).getString(DETAIL)
        }
    }

    companion object {
        private const val ERRORS = "errors"
        private const val DETAIL = "detail"
    }
}
