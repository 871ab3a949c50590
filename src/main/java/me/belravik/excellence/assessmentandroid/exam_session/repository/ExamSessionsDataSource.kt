/*
 * Fetches a user's pending or completed exam sessions from the remote service and turns them into
 * core ExamSession objects. Both queries run through invokeService from BaseApiDataSource. The
 * overrides below supply the conversion of the body and the error result for a failed response.
 * Only the pending query sends a date window, built from two getters that read the clock on each
 * access.
 */
package me.belravik.excellence.assessmentandroid.exam_session.repository

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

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

class ExamSessionsDataSource :
    BaseApiDataSource<List<ApiExamSession>, List<ExamSession>>() {
    private val examSessionMapper: ExamSessionMapper by inject()
    private val dateFormat: SimpleDateFormat by lazy {
        SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
    }

    /**
     * Recomputed on every read as the current date moved three months forward, formatted
     * yyyy-MM-dd, while endSittingDate below is today's date in the same format.
     */
    private val startSittingDate: String
        get() = Calendar.getInstance().apply {
            add(Calendar.MONTH, 3)
        }.let {
            dateFormat.format(it.time)
        }

    private val endSittingDate: String
        get() = dateFormat.format(Date())

    suspend fun getPending(userId: String, sessionToken: SessionToken): Result<List<ExamSession>> =
        invokeService {
            optimumService.pendingExamSessions(
                sessionToken.login,
                sessionToken.token,
                userId,
                startSittingDate,
                endSittingDate
            )
        }

    suspend fun getCompleted(userId: String, sessionToken: SessionToken): Result<List<ExamSession>> =
        invokeService {
            optimumService.completedExamSessions(
                sessionToken.login,
                sessionToken.token,
                userId
            )
        }

    /**
     * Maps every item, then drops those with status FINISHED. This also runs on completed results,
     * and an empty list gives an empty list.
     */
    override fun mapResult(result: List<ApiExamSession>): List<ExamSession> =
        result.map { examSessionMapper.toCore(it) }
            .filterNot { it.status == ExamSession.Status.FINISHED }

    /**
     * Every failed response, whatever its status code, becomes the same error carrying one string
     * resource.
     */
    override fun handleRetrofitException(response: Response<*>): Result.Error =
        Result.Error(ApiServiceException(R.string.error_exception_problem))
}
