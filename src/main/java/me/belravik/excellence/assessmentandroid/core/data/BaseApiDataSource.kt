/*
 * Runs a suspending service call and turns its outcome into a Result. A success holds the mapped
 * value. HTTP, IO and other failures become errors that carry string resources or per-field
 * errors. Subclasses supply mapResult and handleRetrofitException, and createPropertyErrors parses
 * an error body into field errors for their use. The service, Gson and the mapper are injected
 * lazily through Koin.
 */
package me.belravik.excellence.assessmentandroid.core.data

import java.io.IOException
import java.text.ParseException
import java.util.concurrent.CancellationException

import me.belravik.excellence.assessmentandroid.R
import me.belravik.excellence.assessmentandroid.auth.entity.SignUpMapper
import me.belravik.excellence.assessmentandroid.core.billing.OptimumApi

import com.google.gson.Gson

import org.koin.core.KoinComponent
import org.koin.core.inject

import retrofit2.HttpException
import retrofit2.Response

abstract class BaseApiDataSource<T, O : Any> : KoinComponent {

    protected val optimumService: OptimumApi by inject()

    protected val gson: Gson by inject()

    protected val signUpMapper: SignUpMapper by inject()

    suspend fun invokeService(
        block: suspend () -> T
    ): Result<O> {
        return try {
            val result = block()
            // mapResult runs inside the try, so a ParseException it throws becomes the common
            // error result.
            Result.Success(mapResult(result))
        } catch (e: HttpException) {
            // The HTTP error response is handed to the subclass to decode.
            handleRetrofitException(e.response()!!)
        } catch (e: IOException) {
            handleIOException(e)
        } catch (e: CancellationException) {
            // Rethrown so that coroutine cancellation is not reported as an error; this catch must
            // come before the generic Exception catch.
            throw e
        } catch (e: Exception) {
            handleUnexpectedException(e)
        }
    }

    protected open fun handleIOException(e: IOException) = Result.Error(
        ApiServiceException(
            R.string.error_connection_user,
            cause = e
        )
    )

    protected open fun handleUnexpectedException(e: Exception) = Result.Error(
        ApiServiceException(
            R.string.common_error_message,
            cause = e
        )
    )

    fun createPropertyErrors(response: Response<*>): Result<O> {
        // A missing body is parsed as the empty string, which Gson turns into null, so the common
        // error message is returned.
        return createPropertyErrors(
            gson.fromJson(
                response.errorBody()?.string() ?: "",
                ResponseError::class.java
            )
        )
    }

    // Each error's field name is the last segment of its JSON pointer
    private fun createPropertyErrors(responseError: ResponseError?): Result<O> = responseError?.run {
        val propertyErrors = ArrayList<PropertyError>()
        errors.forEach { endpointError ->
            val field = endpointError.source.pointer.split('/').last()
            propertyErrors.add(PropertyError(field, endpointError.detail))
        }
        Result.Error(propertyErrors = propertyErrors)
    } ?: Result.Error(
        ApiServiceException(R.string.common_error_message)
    )

    abstract fun handleRetrofitException(response: Response<*>): Result<O>

    @Throws(ParseException::class)
    abstract fun mapResult(result: T): O
}
