/*
 * Sends a join-by-code enrollment request and turns the reply into a Result<Enrollment>.
 * enrollment reads the SessionToken from the Koin session scope, gets an ApiRequestEnrollment from
 * Koin built with the token id and code, and runs the call through invokeService from
 * BaseApiDataSource. Successful bodies pass through mapResult and EnrollmentMapper, while failed
 * HTTP responses pass through handleRetrofitException.
 */
package me.belravik.excellence.assessmentandroid.join_group.repository

import me.belravik.excellence.assessmentandroid.R
import me.belravik.excellence.assessmentandroid.auth.entity.SessionToken
import me.belravik.excellence.assessmentandroid.core.data.ApiServiceException
import me.belravik.excellence.assessmentandroid.core.data.BaseApiDataSource
import me.belravik.excellence.assessmentandroid.core.data.Result
import me.belravik.excellence.assessmentandroid.join_group.entity.Enrollment
import me.belravik.excellence.assessmentandroid.join_group.entity.EnrollmentMapper
import me.belravik.excellence.assessmentandroid.join_group.entity.remote.ApiEnrollment
import me.belravik.excellence.assessmentandroid.join_group.entity.remote.ApiRequestEnrollment

import org.koin.core.inject
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

import retrofit2.Response

class JoinInstitutionDataSource : BaseApiDataSource<ApiEnrollment, Enrollment>() {

    private val enrollmentMapper: EnrollmentMapper by inject()

    /**
     * Uses a fixed scope id, so an existing session scope is reused rather than recreated on each
     * call.
     */
    private fun getSessionScope(): Scope =
            getKoin().getOrCreateScope("SESSION_SCOPE", named("ASSESSMENT_SESSION"))


    // Services

    suspend fun enrollment(code: String): Result<Enrollment> {
        val sessionScope = getSessionScope()
        val token = sessionScope.get<SessionToken>()
        // Koin passes these parameters by position, so the token id must stay first and the code
        // second.
        val request = getKoin().get<ApiRequestEnrollment> {
            parametersOf(
                    token.id,
                    code
            )
        }
        return invokeService {
            optimumService.enrollments(login = token.login, token = token.token,
                    enrollments = request)
        }
    }

    override fun mapResult(result: ApiEnrollment): Enrollment = enrollmentMapper.toCore(result)

    /**
     * A 422 yields per-property errors from createPropertyErrors, a 403 a forbidden error, and any
     * other code a generic problem error; an exception while building these also becomes the
     * generic error.
     */
    override fun handleRetrofitException(response: Response<*>): Result<Enrollment> {
        try {
            return when (response?.code()) {
                422 -> createPropertyErrors(response)
                403 -> Result.Error(ApiServiceException(R.string.error_forbidden))
                else -> Result.Error(
                        ApiServiceException(errorResStr = R.string.error_exception_problem)
                )
            }
        } catch (e: Exception) {
            return Result.Error(
                    ApiServiceException(errorResStr = R.string.error_exception_problem)
            )
        }
    }
}
