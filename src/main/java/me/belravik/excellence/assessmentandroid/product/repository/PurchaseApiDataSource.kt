/*
 * Sends a completed billing purchase to the backend for approval and turns the reply into the
 * approved sku. The call runs through the inherited invokeService. The overrides below give each
 * kind of failure its own message resource.
 */
package me.belravik.excellence.assessmentandroid.product.repository

import java.io.IOException
import me.belravik.excellence.assessmentandroid.R
import me.belravik.excellence.assessmentandroid.auth.entity.SessionToken
import me.belravik.excellence.assessmentandroid.core.data.BaseApiDataSource
import me.belravik.excellence.assessmentandroid.core.data.Result
import me.belravik.excellence.assessmentandroid.product.entity.remote.ApiPurchase
import me.belravik.excellence.assessmentandroid.product.entity.remote.ApiPurchaseRequest
import retrofit2.Response

class PurchaseApiDataSource : BaseApiDataSource<ApiPurchase, String>() {
    suspend fun purchase(session: SessionToken, request: ApiPurchaseRequest): Result<String> {
        // The login and token both come from the session that the caller passes in.
        return invokeService {
            optimumService.purchase(session.login, session.token, request)
        }
    }

    override fun mapResult(result: ApiPurchase): String {
        // A reply without an sku still counts as a success and carries an empty string.
        return result.sku ?: ""
    }

    /**
     * Only this response-level failure drops the cause; the IO and unexpected cases keep the
     * exception.
     */
    override fun handleRetrofitException(response: Response<*>): Result.Error {
        return Result.Error(errorMessageResId = R.string.billing_error_optimum_approve_api)
    }

    override fun handleIOException(e: IOException): Result.Error {
        return Result.Error(e, errorMessageResId = R.string.billing_error_optimum_approve_connection)
    }

    override fun handleUnexpectedException(e: Exception): Result.Error {
        return Result.Error(e, errorMessageResId = R.string.billing_error_optimum_approve_fatal)
    }
}
