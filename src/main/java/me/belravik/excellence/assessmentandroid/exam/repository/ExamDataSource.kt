/*
 * Sends exam answers to the remote service using the caller's SessionToken login and token. answer
 * posts a JSON body built from the mapper's output, while answerAudio uploads a recorded file as
 * multipart form data. Both wrap their call in the base class's invokeService. This class
 * overrides handleRetrofitException to collapse any failed response into one generic error, and
 * mapResult to hand back the raw body.
 */
package me.belravik.excellence.assessmentandroid.exam.repository

import java.io.File

import me.belravik.excellence.assessmentandroid.R
import me.belravik.excellence.assessmentandroid.auth.entity.SessionToken
import me.belravik.excellence.assessmentandroid.core.data.ApiServiceException
import me.belravik.excellence.assessmentandroid.core.data.BaseApiDataSource
import me.belravik.excellence.assessmentandroid.core.data.Result
import me.belravik.excellence.assessmentandroid.exam.entity.Answer
import me.belravik.excellence.assessmentandroid.exam.entity.ExamMapper

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody

import org.koin.core.inject

import retrofit2.Response

class ExamDataSource : BaseApiDataSource<ResponseBody, ResponseBody>() {
    private val mapper : ExamMapper by inject()
    suspend fun answer(answer: Answer<*>, token: SessionToken) : Result<ResponseBody> {
        return invokeService {
            // The mapper result is serialized with gson and spliced into a data/attributes
            // envelope by string template; if it serializes to {"x":1}, the body becomes
            // {"data":{"attributes":{"x":1}}}.
            val body = """{"data":{"attributes":${gson.toJson(mapper.toApi(answer))}}}"""
                .toRequestBody("application/json; charset=utf-8".toMediaType())
            optimumService.postAnswer(token.login, token.token, body)
        }
    }

    suspend fun answerAudio(answer: Answer<String>, token: SessionToken) : Result<ResponseBody> {
        return invokeService {
            // answer.value is treated as a local file path; the file's bytes go into the request
            // body, and its name becomes the upload filename.
            val file = File(answer.value)
            val fileType = "audio/mpeg".toMediaTypeOrNull()
            // The bracketed part names mirror the data/attributes nesting that answer uses for its
            // JSON body.
            optimumService.postAudio(
                token.login, token.token,
                MultipartBody.Part.createFormData(
                    "data[attributes][audio]",
                    file.name,
                    file.asRequestBody(fileType)
                ),
                MultipartBody.Part.createFormData(
                    "data[attributes][item_id]",
                    answer.itemId
                ),
                MultipartBody.Part.createFormData(
                    "data[attributes][exam_session_id]",
                    answer.examSessionId
                )
            )
        }
    }


    /**
     * The response is not inspected, so every failed call yields the same string resource whatever
     * its status code.
     */
    override fun handleRetrofitException(response: Response<*>): Result<ResponseBody> {
        return Result.Error(
            ApiServiceException(
                R.string.error_exception_problem
            )
        )
    }

    /**
     * Both type parameters are ResponseBody, so the body reaches callers unparsed.
     */
    override fun mapResult(result: ResponseBody): ResponseBody = result
}
