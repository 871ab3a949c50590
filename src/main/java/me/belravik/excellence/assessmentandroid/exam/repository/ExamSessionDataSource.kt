/*
 * Fetches one exam session from the remote service for a signed-in user and returns it as the core
 * ExamSession. getExamSession passes the id and the SessionToken's login and token to
 * optimumService inside the inherited invokeService. The mapResult and handleRetrofitException
 * overrides of BaseApiDataSource supply the model conversion and the error result.
 */
package me.belravik.excellence.assessmentandroid.exam.repository

import java.text.ParseException

import me.belravik.excellence.assessmentandroid.R
import me.belravik.excellence.assessmentandroid.auth.entity.SessionToken
import me.belravik.excellence.assessmentandroid.core.data.ApiServiceException
import me.belravik.excellence.assessmentandroid.core.data.BaseApiDataSource
import me.belravik.excellence.assessmentandroid.core.data.Result
import me.belravik.excellence.assessmentandroid.exam_session.entity.ExamSession
import me.belravik.excellence.assessmentandroid.exam_session.entity.ExamSessionMapper
import me.belravik.excellence.assessmentandroid.exam_session.entity.remote.ApiExamSession

import org.koin.core.KoinComponent
import org.koin.core.inject

import retrofit2.Response

class ExamSessionDataSource : BaseApiDataSource<ApiExamSession, ExamSession>(), KoinComponent {

    suspend fun getExamSession(
        examSessionId: String,
        sessionToken: SessionToken
    ): Result<ExamSession> {
        return invokeService {
            optimumService.examSession(
                examSessionId = examSessionId,
                login = sessionToken.login,
                token = sessionToken.token
            )
        }
    }

    /**
     * The mapper is resolved from Koin on first use rather than at construction, because by inject
     * is a lazy delegate.
     */
    private val mapper by inject<ExamSessionMapper>()

    @Throws(ParseException::class)
    override fun mapResult(result: ApiExamSession): ExamSession = mapper.toCore(result)

    /**
     * The response is ignored, so any response passed in gives the same string resource, whatever
     * its status.
     */
    override fun handleRetrofitException(response: Response<*>): Result.Error {
        return Result.Error(ApiServiceException(R.string.error_exception_problem))
    }

}
