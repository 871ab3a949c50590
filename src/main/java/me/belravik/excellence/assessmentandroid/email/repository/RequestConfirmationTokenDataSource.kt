/*
 * Requests an email confirmation token for one address and maps the returned API user to a core
 * User. request builds the JSON body and runs the call through invokeService from
 * BaseApiDataSource. mapResult converts an ApiUser and stores the result in preferences, and
 * handleRetrofitException turns failed responses into Result.Error values.
 */
package me.belravik.excellence.assessmentandroid.email.repository

import com.google.gson.JsonObject

import me.belravik.excellence.assessmentandroid.R
import me.belravik.excellence.assessmentandroid.auth.entity.SignUpMapper
import me.belravik.excellence.assessmentandroid.auth.entity.User
import me.belravik.excellence.assessmentandroid.auth.entity.remote.ApiUser
import me.belravik.excellence.assessmentandroid.core.data.ApiServiceException
import me.belravik.excellence.assessmentandroid.core.data.BaseApiDataSource
import me.belravik.excellence.assessmentandroid.core.data.Result
import me.belravik.excellence.assessmentandroid.core.storage.PreferencesHelper

import org.koin.core.KoinComponent
import org.koin.core.inject

import retrofit2.Response

internal class RequestConfirmationTokenDataSource : BaseApiDataSource<ApiUser, User>(), KoinComponent {

    private val mapper: SignUpMapper by inject()
    private val preferences: PreferencesHelper by inject()

    suspend fun request(
        email: String
    ): Result<User> = invokeService {

        val attributesObject = JsonObject().apply {
            addProperty(EMAIL, email)
        }

        val dataObject = JsonObject().apply {
            add(ATTRIBUTES, attributesObject)
        }

        // The finished body has the shape {"data":{"attributes":{"email":...}},"locale":...}, with
        // the locale taken from preferences at call time.
        val requestObject = JsonObject().apply {
            add(DATA, dataObject)
            addProperty(LOCALE, preferences.retrieveLocale())
        }

        optimumService.requestEmailConfirmationToken(requestObject)
    }

    override fun mapResult(result: ApiUser): User {
        val user = mapper.toCore(result)
        // The user is saved to preferences before it is returned. A null from the mapper throws
        // IllegalArgumentException instead.
        user?.let {
            preferences.saveUser(it)
            return requireNotNull(user)
        } ?: throw IllegalArgumentException()
    }

    override fun handleRetrofitException(response: Response<*>): Result<User> =
            when (response?.code()) {
                // Status 422 becomes per-property errors. Any other status gives the generic
                // common error message.
                422 -> createPropertyErrors(response)
                else -> Result.Error(ApiServiceException(R.string.common_error_message))
            }

    companion object {
        private const val LOCALE = "locale"
        private const val DATA = "data"
        private const val ATTRIBUTES = "attributes"
        private const val EMAIL = "email"
    }
}
