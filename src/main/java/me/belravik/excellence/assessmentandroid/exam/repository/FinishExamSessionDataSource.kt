/*
 * Asks the remote service to finish an exam session and returns the resulting session in core
 * form. finish passes the id and the login and token from SessionToken to optimumService inside
 * invokeService. The mapResult and handleRetrofitException overrides give the conversion and the
 * error result.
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

class FinishExamSessionDataSource : BaseApiDataSource<ApiExamSession, ExamSession>() {

    suspend fun finish(
        examSessionId: String,
        token: SessionToken
    ): Result<ExamSession> {
        return invokeService {
            optimumService.finishExamSession(
                examSessionId = examSessionId,
                login = token.login,
                token = token.token
            )
        }
    }

    private val mapper by inject<ExamSessionMapper>()

    /**
     * This is declared for Java callers, because the injected mapper may throw ParseException
     * while converting the API model.
     */
    @Throws(ParseException::class)
    override fun mapResult(result: ApiExamSession): ExamSession = mapper.toCore(result)

    /**
     * The response is unused, so every response handed in yields the same generic error resource.
     */
    override fun handleRetrofitException(response: Response<*>): Result<ExamSession> {
        return Result.Error(ApiServiceException(R.string.error_exception_problem))
    }

}
