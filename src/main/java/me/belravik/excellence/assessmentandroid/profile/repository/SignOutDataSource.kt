/*
 * Signs a user out through the remote API and returns the outcome as a Result holding the raw
 * response body. signOut passes the session's login and token to optimumService.signOut inside
 * invokeService, and the two overrides below decide how a failure and a body become that Result.
 */
package me.belravik.excellence.assessmentandroid.profile.repository

import me.belravik.excellence.assessmentandroid.R
import me.belravik.excellence.assessmentandroid.auth.entity.SessionToken
import me.belravik.excellence.assessmentandroid.core.data.ApiServiceException
import me.belravik.excellence.assessmentandroid.core.data.BaseApiDataSource
import me.belravik.excellence.assessmentandroid.core.data.Result
import okhttp3.ResponseBody
import retrofit2.Response

class SignOutDataSource : BaseApiDataSource<ResponseBody, ResponseBody>() {
    suspend fun signOut(token: SessionToken): Result<ResponseBody> =
        invokeService { optimumService.signOut(token.login, token.token) }

    /**
     * Every failed response maps to the same generic error message, whatever its status code.
     */
    override fun handleRetrofitException(response: Response<*>): Result<ResponseBody> =
        Result.Error(ApiServiceException(R.string.error_exception_problem))

    override fun mapResult(result: ResponseBody): ResponseBody = result
}
