/*
 * Fetches the signed-in user's profile and converts the API model into a core User. getMe wraps
 * the service call in invokeService from BaseApiDataSource. mapResult and handleRetrofitException
 * override hooks of that base class, so the base class decides when each one runs.
 */
package me.belravik.excellence.assessmentandroid.profile.repository

import me.belravik.excellence.assessmentandroid.R
import me.belravik.excellence.assessmentandroid.auth.entity.SessionToken
import me.belravik.excellence.assessmentandroid.auth.entity.SignUpMapper
import me.belravik.excellence.assessmentandroid.auth.entity.User
import me.belravik.excellence.assessmentandroid.auth.entity.remote.ApiUser
import me.belravik.excellence.assessmentandroid.core.data.ApiServiceException
import me.belravik.excellence.assessmentandroid.core.data.BaseApiDataSource
import me.belravik.excellence.assessmentandroid.core.data.Result
import me.belravik.excellence.assessmentandroid.core.storage.PreferencesHelper

import org.koin.core.inject

import retrofit2.Response

class ProfileDataSource : BaseApiDataSource<ApiUser, User>() {

    private val mapper: SignUpMapper by inject()
    private val preferences: PreferencesHelper by inject()

    /**
     * The token's login and token values are sent as two separate arguments.
     */
    suspend fun getMe(token: SessionToken): Result<User> {
        return invokeService {
            optimumService.getMe(
                token.login,
                token.token
            )
        }
    }

    /**
     * Each mapped user is also saved to preferences as a side effect. If the mapper returns null,
     * this throws IllegalArgumentException instead of returning a value.
     */
    override fun mapResult(result: ApiUser): User {
        return mapper.toCore(result)?.apply {
            preferences.saveUser(this)
        } ?: throw IllegalArgumentException()
    }

    /**
     * Ignores the response contents and always returns the same generic problem message.
     */
    override fun handleRetrofitException(response: Response<*>): Result.Error {
        return Result.Error(ApiServiceException(R.string.error_exception_problem))
    }
}
