/*
 * Registers a new user: the User is mapped by signUpMapper, sent through invokeService, and the
 * ApiToken reply becomes a SessionToken in mapResult. On a failed reply, only status 422 yields
 * per-field errors. Every other code gets the generic problem message.
 */
package me.belravik.excellence.assessmentandroid.auth.repository

import com.google.gson.JsonSyntaxException
import me.belravik.excellence.assessmentandroid.R
import me.belravik.excellence.assessmentandroid.auth.entity.SessionToken
import me.belravik.excellence.assessmentandroid.auth.entity.User
import me.belravik.excellence.assessmentandroid.auth.entity.remote.ApiToken
import me.belravik.excellence.assessmentandroid.core.data.ApiServiceException
import me.belravik.excellence.assessmentandroid.core.data.BaseApiDataSource
import me.belravik.excellence.assessmentandroid.core.data.Result
import org.koin.core.KoinComponent
import retrofit2.Response

class SignUpDataSource : BaseApiDataSource<ApiToken, SessionToken>(), KoinComponent {

    suspend fun signUpNewUser(
        user: User
    ): Result<SessionToken> {
        return invokeService { optimumService.singUpUser(signUpMapper.toApi(user)) }
    }

    override fun mapResult(result: ApiToken): SessionToken {
        return signUpMapper.toCore(result)
    }

    @Suppress("SwallowedException")
    override fun handleRetrofitException(response: Response<*>): Result<SessionToken> {
        return try {
            if (response?.code() == 422) {
                createPropertyErrors(response)
            } else {
                Result.Error(ApiServiceException(R.string.error_exception_problem))
            }
        } catch (e: JsonSyntaxException) {
            Result.Error(ApiServiceException(R.string.common_error_message, cause = e))
        }
    }

}
