/*
 * Declares the backend's HTTP endpoints as a Retrofit service interface, where each suspend
 * function becomes one request built from its annotations: path, fixed headers, query parameters
 * and body. Sign-in and sign-up return an ApiToken, and most other calls take a login and token
 * string that Retrofit sends as the X-User-Login and X-User-Token headers. The password reset,
 * password change and confirmation-email requests carry neither header. The exam-session reads,
 * starts and finishes carry sparse field lists and include paths as Kotlin default arguments, so
 * callers usually pass only ids and credentials. Repeated q[status_in][] parameters each add their
 * own key, for example q[status_in][]=pending&q[status_in][]=started. Answers go to POST /answers
 * either as a prebuilt RequestBody or as a three-part multipart audio upload.
 */
package me.belravik.excellence.assessmentandroid.core.billing

import com.google.gson.JsonObject

import me.belravik.excellence.assessmentandroid.auth.entity.remote.ApiCredentials
import me.belravik.excellence.assessmentandroid.auth.entity.remote.ApiToken
import me.belravik.excellence.assessmentandroid.auth.entity.remote.ApiUser
import me.belravik.excellence.assessmentandroid.auth.entity.remote.ChangePasswordRequest
import me.belravik.excellence.assessmentandroid.auth.entity.remote.ResetPasswordRequest
import me.belravik.excellence.assessmentandroid.core.constans.ApiConstants
import me.belravik.excellence.assessmentandroid.core.notifications.entity.ApiDevices
import me.belravik.excellence.assessmentandroid.core.notifications.entity.ApiRequestDevices
import me.belravik.excellence.assessmentandroid.exam.entity.remote.ApiExam
import me.belravik.excellence.assessmentandroid.exam_session.entity.remote.ApiExamSession
import me.belravik.excellence.assessmentandroid.join_group.entity.remote.ApiEnrollment
import me.belravik.excellence.assessmentandroid.join_group.entity.remote.ApiRequestEnrollment
import me.belravik.excellence.assessmentandroid.product.entity.remote.ApiProduct
import me.belravik.excellence.assessmentandroid.product.entity.remote.ApiPurchase
import me.belravik.excellence.assessmentandroid.product.entity.remote.ApiPurchaseRequest

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit generates the implementation at runtime. With a suspend function whose return type is
 * not Response, a 2xx reply is converted to the declared type. A non-2xx reply throws
 * retrofit2.HttpException and a network failure throws an IOException, so callers handle failures
 * as exceptions rather than reading a status code.
 */
interface OptimumApi {

    // Auth
    @Headers("Content-Type: application/json")
    @POST("auth/users/sign_in")
    suspend fun signIn(@Body credentials: ApiCredentials): ApiToken

    @POST("auth/users")
    @Headers("Content-Type: application/json")
    suspend fun singUpUser(@Body credentials: ApiUser): ApiToken

    /**
     * The credentials travel only as headers, and a DELETE here has no body. The reply is returned
     * as a raw ResponseBody without conversion, so any payload is read only if the caller reads
     * it.
     */
    @DELETE("/auth/users/sign_out")
    suspend fun signOut(@Header("X-User-Login") login: String, @Header("X-User-Token") token: String): ResponseBody

    /**
     * This shares the auth/users/password path with changePassword, and only the HTTP verb tells
     * the two apart: POST here, PUT there. No login or token headers are sent, so everything the
     * server receives comes from the JSON body.
     */
    @Headers("Content-Type: application/json")
    @POST("auth/users/password")
    suspend fun requestResetPassword(@Body request: ResetPasswordRequest): ApiUser

    /**
     * Like requestResetPassword, this takes no credential headers, so the ChangePasswordRequest
     * body is the whole request payload. The reply is converted to an ApiUser.
     */
    @Headers("Content-Type: application/json")
    @PUT("auth/users/password")
    suspend fun changePassword(@Body request: ChangePasswordRequest): ApiUser

    /**
     * This GET sends no body, which is why it has no Content-Type header, unlike the JSON calls
     * around it. The user returned depends only on the two header values.
     */
    @GET("/users/me")
    suspend fun getMe(@Header("X-User-Login") login: String, @Header("X-User-Token") token: String): ApiUser

    /**
     * This is the same users resource that singUpUser posts to, reached here by PUT with
     * credential headers. The leading slash resolves it from the host root rather than under the
     * base URL's path. Both the ApiUser body and the reply are JSON.
     */
    @Headers("Content-Type: application/json")
    @PUT("/auth/users")
    suspend fun changeUser(@Header("X-User-Login") login: String, @Header("X-User-Token") token: String, @Body user: ApiUser): ApiUser

    /**
     * The ApiRequestDevices body is serialized as JSON and posted together with the credential
     * headers. The reply is converted to ApiDevices, and a rejection surfaces as an HttpException
     * rather than as an empty result.
     */
    @Headers("Content-Type: application/json")
    @POST("/devices")
    suspend fun devices(@Header("X-User-Login") login: String, @Header("X-User-Token") token: String, @Body device: ApiRequestDevices): ApiDevices

    /**
     * This follows the same pattern as devices: credential headers plus a JSON
     * ApiRequestEnrollment body, with the reply converted to ApiEnrollment. Failed enrollments
     * throw instead of returning.
     */
    @Headers("Content-Type: application/json")
    @POST("/enrollments")
    suspend fun enrollments(@Header("X-User-Login") login: String, @Header("X-User-Token") token: String, @Body enrollments: ApiRequestEnrollment): ApiEnrollment

    /**
     * Retrofit substitutes examId into {id}, URL-encoding it, and always appends full_exam. For
     * example, examId "42" with the default becomes GET /exams/42?full_exam=true. Passing false
     * sends full_exam=false rather than dropping the parameter.
     */
    @GET("/exams/{id}")
    suspend fun getFullExam(
        @Path("id") examId: String,
        @Header("X-User-Login") login: String,
        @Header("X-User-Token") token: String,
        @Query("full_exam") fullExam: Boolean = true
    ): ApiExam

    /**
     * get the pending and started exam sessions of the current user
     * */
    @GET("/exam_sessions")
    @Headers("Content-Type: application/json")
    suspend fun pendingExamSessions(
        @Header("X-User-Login") login: String,
        @Header("X-User-Token") token: String,
        @Query("q[evaluation_user_id_eq]") userId: String,
        @Query("q[by_sitting_start_date_lteq]") startSittingDate: String,
        @Query("q[by_sitting_end_date_gteq]") endSittingDate: String,
        @Header("X-App-Version") appVersion: String = "2.4.2",
        @Query("fields[exam_session]") fieldsExamSession: String = ApiConstants.Request.DEFAULT_FIELDS_EXAM_SESSION,
        @Query("fields[level]") fieldsLevel: String = "key",
        @Query("fields[product]") fieldsProduct: String = "level,assessment",
        @Query("fields[evaluation]") fieldsEvaluation: String = "product",
        @Query("fields[assessment]") fieldsAssessment: String = "key",
        @Query("fields[exam]") fieldsExam: String = "name,image_url,updated_at",
        @Query("fields[sitting]") fieldsSitting: String = "start_date,end_date",
        @Query("include") include: String = "sitting,exam,evaluation.product.level,evaluation.product.assessment",
        @Query("q[status_in][]") pendingStatus: String = "pending",
        @Query("q[status_in][]") startedStatus: String = "started",
        @Query("pagination") pagination: Boolean = false
    ): List<ApiExamSession>


    /**
     * get the finished, grading and graded exam sessions of the current user
     * */
    @GET("/exam_sessions")
    @Headers("Content-Type: application/json")
    suspend fun completedExamSessions(
        @Header("X-User-Login") login: String,
        @Header("X-User-Token") token: String,
        @Query("q[evaluation_user_id_eq]") userId: String,
        @Header("X-App-Version") appVersion: String = "2.4.2",
        @Query("fields[exam_session]") fieldsExamSession: String = ApiConstants.Request.DEFAULT_FIELDS_EXAM_SESSION,
        @Query("fields[level]") fieldsLevel: String = "key",
        @Query("fields[product]") fieldsProduct: String = "level,assessment",
        @Query("fields[evaluation]") fieldsEvaluation: String = "product",
        @Query("fields[assessment]") fieldsAssessment: String = "key",
        @Query("fields[exam]") fieldsExam: String = "name,image_url,updated_at",
        @Query("fields[sitting]") fieldsSitting: String = "start_date,end_date",
        @Query("include") include: String = "sitting,exam,evaluation.product.level,evaluation.product.assessment",
        @Query("q[status_in][]") finishedStatus: String = "finished",
        @Query("q[status_in][]") gradingStatus: String = "grading",
        @Query("q[status_in][]") gradedStatus: String = "graded",
        @Query("pagination") pagination: Boolean = false
    ): List<ApiExamSession>

    /**
     *
     * GET /products
     *
     * */
    @GET("/products")
    @Headers("Content-Type: application/json")
    suspend fun products(
        @Header("X-User-Login") login: String,
        @Header("X-User-Token") token: String,
        @Query("assessment_key_eq") assessmentKey: String = "individuals",
        @Query("pagination") pagination: Boolean = false
    ): List<ApiProduct>

    /**
     *
     * POST /in_app_purchases
     * */
    @POST("/in_app_purchases")
    @Headers("Content-Type: application/json")
    suspend fun purchase(
        @Header("X-User-Login") login: String,
        @Header("X-User-Token") token: String,
        @Body purchases: ApiPurchaseRequest
    ): ApiPurchase

    /**
     *
     * GET /exam_sessions/{id}
     * */
    @GET("/exam_sessions/{id}")
    @Headers("Content-Type: application/json")
    suspend fun examSession(
        @Path("id") examSessionId: String,
        @Header("X-User-Login") login: String,
        @Header("X-User-Token") token: String,
        @Query("fields[exam_session]") fieldsExamSession: String = ApiConstants.Request.SKILLS_FIELDS_EXAM_SESSION,
        @Query("fields[product]") fieldsProduct: String = "assessment",
        @Query("fields[evaluation]") fieldsEvaluation: String = "product",
        @Query("fields[assessment]") fieldsAssessment: String = "key",
        @Query("fields[exam]") fieldsExam: String = "name,image_url,updated_at",
        @Query("include") include: String = "exam,exam_session_skills.skill,evaluation.product.assessment"
    ): ApiExamSession

    /**
     *
     * POST /exam_sessions/{id}/starts
     *
     * */
    @POST("/exam_sessions/{id}/starts")
    @Headers("Content-Type: application/json")
    suspend fun startExamSession(
        @Path("id") examSessionId: String,
        @Header("X-User-Login") login: String,
        @Header("X-User-Token") token: String,
        @Query("fields[exam_session]") fieldsExamSession: String = ApiConstants.Request.ASSESSMENT_FIELDS_EXAM_SESSION,
        @Query("fields[product]") fieldsProduct: String = "assessment",
        @Query("fields[evaluation]") fieldsEvaluation: String = "product",
        @Query("fields[assessment]") fieldsAssessment: String = "key",
        @Query("fields[exam]") fieldsExam: String = "name,image_url,updated_at",
        @Query("include") include: String = "exam,evaluation.product.assessment"
    ): ApiExamSession

    /**
     *
     * POST /answers
     *
     * */

    @POST("/answers")
    @Headers("Content-Type: application/json")
    suspend fun postAnswer(
        @Header("X-User-Login") login: String,
        @Header("X-User-Token") token: String,
        @Body answer: RequestBody
    ): ResponseBody

    /**
     *
     * POST /answers (audio)
     *
     * */
    @Multipart
    @POST("/answers")
    suspend fun postAudio(
        @Header("X-User-Login") login: String,
        @Header("X-User-Token") token: String,
        @Part audio: MultipartBody.Part,
        @Part itemId: MultipartBody.Part,
        @Part examSessionId: MultipartBody.Part,
    ): ResponseBody

    /**
     *
     * POST /exam_sessions/{id}/finishes
     *
     * */
    @POST("/exam_sessions/{id}/finishes")
    @Headers("Content-Type: application/json")
    suspend fun finishExamSession(
        @Path("id") examSessionId: String,
        @Header("X-User-Login") login: String,
        @Header("X-User-Token") token: String,
        @Query("fields[exam_session]") fieldsExamSession: String = ApiConstants.Request.ASSESSMENT_FIELDS_EXAM_SESSION,
        @Query("fields[product]") fieldsProduct: String = "assessment",
        @Query("fields[evaluation]") fieldsEvaluation: String = "product",
        @Query("fields[assessment]") fieldsAssessment: String = "key",
        @Query("fields[exam]") fieldsExam: String = "name,image_url,updated_at",
        @Query("include") include: String = "exam,evaluation.product.assessment"
    ): ApiExamSession

    /**
     *
     * POST /auth/users/confirmation
     *
     * */
    @POST("/auth/users/confirmation")
    @Headers("Content-Type: application/json")
    suspend fun requestEmailConfirmationToken(
        @Body email: JsonObject
    ): ApiUser

    /**
     *
     * GET /auth/users/confirmation
     *
     * */
    @GET("/auth/users/confirmation")
    @Headers("Content-Type: application/json")
    suspend fun confirmEmail(
        @Header("X-User-Login") login: String,
        @Header("X-User-Token") token: String,
        @Query("confirmation_token") confirmationToken: String
    ): ApiUser
}
