/*
 * Fetches one full exam for a signed-in session and returns it as a core `Exam` wrapped in
 * `Result`. `getFullExam` passes the API call to the inherited `invokeService`, and this class
 * overrides the base class's hooks for mapping the reply and for turning an error response into
 * `Result.Error`.
 */
package me.belravik.excellence.assessmentandroid.exam.download.data

import com.google.gson.JsonSyntaxException

import me.belravik.excellence.assessmentandroid.R
import me.belravik.excellence.assessmentandroid.auth.entity.SessionToken
import me.belravik.excellence.assessmentandroid.core.data.ApiServiceException
import me.belravik.excellence.assessmentandroid.core.data.BaseApiDataSource
import me.belravik.excellence.assessmentandroid.core.data.GenericError
import me.belravik.excellence.assessmentandroid.core.data.Result
import me.belravik.excellence.assessmentandroid.exam.entity.Exam
import me.belravik.excellence.assessmentandroid.exam.entity.ExamMapper
import me.belravik.excellence.assessmentandroid.exam.entity.remote.ApiExam

import org.koin.core.inject

import retrofit2.Response

class DownloadExamDataSource : BaseApiDataSource<ApiExam, Exam>() {

    /**
     * Resolved lazily through Koin on first use.
     */
    private val mapper: ExamMapper by inject()

    suspend fun getFullExam(examId: String, token: SessionToken): Result<Exam> {
        return invokeService {
            // The exam id goes together with the session's login and token.
            optimumService.getFullExam(examId, token.login, token.token)
        }
    }

    override fun mapResult(result: ApiExam): Exam {
        return mapper.toCore(result)
    }

    override fun handleRetrofitException(response: Response<*>): Result<Exam> {
        return when (response?.code()) {
            // A 404 carries a server-side error description in its body
            404 -> {
                val errorResponse = response?.errorBody()?.string()
                try {
                    // A missing body is parsed as empty text, and every field is read null-safely,
                    // so the message is null when no error entry exists.
                    val error = gson.fromJson(errorResponse ?: "", GenericError::class.java)
                    Result.Error(
                        errorMessage = error?.errors?.firstOrNull()?.detail
                    )
                } catch (ex: JsonSyntaxException) {
                    // A body that is not valid JSON gets the same generic problem message as
                    // non-404 codes.
                    Result.Error(
                        ApiServiceException(
                            errorResStr = R.string.error_exception_problem
                        )
                    )
                }
            }
            else -> Result.Error(
                ApiServiceException(
                    errorResStr = R.string.error_exception_problem
                )
            )
        }
    }

}
