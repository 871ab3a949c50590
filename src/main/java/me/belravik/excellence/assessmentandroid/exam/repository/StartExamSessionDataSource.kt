/*
 * Asks the remote service to start an exam session and returns the session it reports, in core
 * form. start hands the id and the SessionToken's login and token to optimumService within
 * invokeService. mapResult converts through an injected ExamSessionMapper, and
 * handleRetrofitException supplies the error result.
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

import org.koin.core.inject

import retrofit2.Response

class StartExamSessionDataSource : BaseApiDataSource<ApiExamSession, ExamSession>() {

    suspend fun start(
        examSessionId: String,
        token: SessionToken
    ): Result<ExamSession> {
        return invokeService {
            optimumService.startExamSession(
                examSessionId = examSessionId,
                login = token.login,
                token = token.token
            )
        }
    }

    /**
     * This is a lazy Koin lookup, so the mapper is resolved only when mapResult first reads it.
     */
    private val mapper by inject<ExamSessionMapper>()

    @Throws(ParseException::class)
    override fun mapResult(result: ApiExamSession): ExamSession = mapper.toCore(result)

    /**
     * The response contents are never read, so whatever response is given, the result is one
     * generic error string resource.
     */
    override fun handleRetrofitException(response: Response<*>): Result<ExamSession> {
        return Result.Error(ApiServiceException(R.string.error_exception_problem))
    }

}
