/*
 * Signs a user in over the API: the credentials are mapped to a request body and sent through the
 * base class's invokeService, and an ApiToken reply becomes a SessionToken in mapResult. Failed
 * HTTP replies reach handleRetrofitException, which picks an error Result by status code. For a
 * 401 reply, the error body is cut down to its message text.
 */
package me.belravik.excellence.assessmentandroid.auth.repository

import me.belravik.excellence.assessmentandroid.R
import me.belravik.excellence.assessmentandroid.auth.entity.SessionToken
import me.belravik.excellence.assessmentandroid.auth.entity.SignInMapper
import me.belravik.excellence.assessmentandroid.auth.entity.UserCredentials
import me.belravik.excellence.assessmentandroid.auth.entity.remote.ApiToken
import me.belravik.excellence.assessmentandroid.core.data.ApiServiceException
import me.belravik.excellence.assessmentandroid.core.data.BaseApiDataSource
import me.belravik.excellence.assessmentandroid.core.data.Result
import org.koin.core.inject
import retrofit2.Response

class SignInDataSource: BaseApiDataSource<ApiToken, SessionToken>() {

    private val signInMapper: SignInMapper by inject()

    suspend fun signInToAssessment(credentials: UserCredentials): Result<SessionToken> {
        val body = signInMapper.toApi(credentials)
        return invokeService { optimumService.signIn(body) }
    }

    override fun mapResult(result: ApiToken): SessionToken {
        return signUpMapper.toCore(result)
    }

    @Suppress("SwallowedException")
    override fun handleRetrofitException(response: Response<*>): Result<SessionToken> {
        return try {
            // A 401 carries the server's own message. A 422 is passed to createPropertyErrors. Any
            // other code gets the generic problem string.
            when (response?.code()) {
                401 -> {
                    val errorMessage = response.errorBody()?.string()
                    handleUnauthorized(errorMessage)
                }
                422 -> createPropertyErrors(response)
                else -> Result.Error(ApiServiceException(R.string.error_exception_problem))
            }
        } catch (e: Exception) {
            // Any exception raised while reading the body or building the errors falls back to the
            // generic problem string, keeping e as its cause.
            Result.Error(ApiServiceException(R.string.error_exception_problem, cause = e))
        }
    }

    private fun handleUnauthorized(stringErrorBody: String?): Result.Error {
        val message = extractMessageFromErrorBody(stringErrorBody)
        return Result.Error(ApiServiceException(msg = message))
    }

    // Takes the text after the last ':' of the error body, without quotes and closing braces.
    private fun extractMessageFromErrorBody(stringErrorBody: String?): String {
        // For example, {"error":"Bad login"} splits to its last piece "Bad login"}, which ends as
        // Bad login. A null body becomes the empty string.
        return (stringErrorBody ?: "")
            .split(":")
            .last()
            .replace("\"", "")
            .replace("}", "")
    }

}
