/*
 * Sends user profile changes to the remote service through optimumService.changeUser, with each
 * call wrapped in invokeService so it returns a Result<User>. Each public update first runs
 * updateLocaleIfNeeded, which sends a separate locale-only change when the device default differs
 * from the stored locale. mapResult turns ApiUser responses into User through SignUpMapper and
 * saves the result in PreferencesHelper. A 422 response becomes per-field errors, and any other
 * failure becomes a generic error message.
 */
package me.belravik.excellence.assessmentandroid.email.repository

import me.belravik.excellence.assessmentandroid.R
import me.belravik.excellence.assessmentandroid.auth.entity.SessionToken
import me.belravik.excellence.assessmentandroid.auth.entity.SignUpMapper
import me.belravik.excellence.assessmentandroid.auth.entity.User
import me.belravik.excellence.assessmentandroid.auth.entity.remote.ApiUser
import me.belravik.excellence.assessmentandroid.core.data.ApiServiceException
import me.belravik.excellence.assessmentandroid.core.data.BaseApiDataSource
import me.belravik.excellence.assessmentandroid.core.data.ExcellenceLocale
import me.belravik.excellence.assessmentandroid.core.data.Result
import me.belravik.excellence.assessmentandroid.core.storage.PreferencesHelper

import org.koin.core.KoinComponent
import org.koin.core.inject

import retrofit2.Response

class UpdateUserDataSource : BaseApiDataSource<ApiUser, User>(), KoinComponent {

    /**
     * Koin injects these lazily, so each one resolves on first use.
     */
    private val mapper: SignUpMapper by inject()
    private val preferences: PreferencesHelper by inject()
    private val locale: ExcellenceLocale by inject()

    suspend fun changeName(
        firstName: String,
        lastName: String,
        token: SessionToken
    ): Result<User> = invokeService {
        // Runs inside the same invokeService block, so the locale sync always comes before the
        // name change.
        updateLocaleIfNeeded(locale.default, token)
        optimumService.changeUser(
            token.login, token.token,
            ApiUser(
                firstName = firstName,
                lastName = lastName
            )
        )
    }

    /**
     * Only a Result.Success sets emailChangeInProgress; an error result leaves that flag as it
     * was.
     */
    suspend fun changeEmail(
        email: String,
        password: String,
        token: SessionToken
    ): Result<User> = invokeService {
        updateLocaleIfNeeded(locale.default, token)
        optimumService.changeUser(
            token.login, token.token,
            ApiUser(
                email = email,
                currentPassword = password
            )
        )
    }.also { if (it is Result.Success) preferences.emailChangeInProgress = true }

    suspend fun changePassword(
        password: String,
        passwordConfirmation: String,
        currentPassword: String,
        token: SessionToken
    ): Result<User> = invokeService {
        updateLocaleIfNeeded(locale.default, token)
        optimumService.changeUser(
            token.login, token.token,
            ApiUser(
                password = password,
                passwordConfirmation = passwordConfirmation,
                currentPassword = currentPassword
            )
        )
    }

    /**
     * Sends the whole user as converted by mapper.toApi, and, unlike the other overload, never
     * sets emailChangeInProgress.
     */
    suspend fun changeEmail(user: User, token: SessionToken): Result<User> = invokeService {
        updateLocaleIfNeeded(locale.default, token)
        optimumService.changeUser(
            token.login, token.token,
            mapper.toApi(user)
        )
    }

    override fun mapResult(result: ApiUser): User {
        // A null from toCore throws IllegalArgumentException; otherwise the user is saved before
        // it is returned.
        return (mapper.toCore(result) ?: throw IllegalArgumentException())
            .also { preferences.saveUser(it) }
    }

    override fun handleRetrofitException(response: Response<*>): Result<User> {
        return when (response?.code()) {
            // 422: the server rejected one or more fields
            422 -> createPropertyErrors(response)
            else -> Result.Error(ApiServiceException(R.string.common_error_message))
        }
    }

    internal suspend fun updateLocaleIfNeeded(locale: String, session: SessionToken) {
        // With a stored locale of "en" and a default of "fr", an extra request sends "fr"; when
        // they match, no request is made.
        if (locale != preferences.retrieveLocale()) {
            // Its Result is not read, so the calling update goes ahead either way.
            invokeService {
                optimumService.changeUser(
                    session.login,
                    session.token,
                    ApiUser(
                        locale = locale
                    )
                )
            }
        }
    }
}
