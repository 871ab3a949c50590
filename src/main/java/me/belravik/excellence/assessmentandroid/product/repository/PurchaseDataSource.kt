/*
 * Launches the billing flow for one SKU and reduces the BillingService response to a Result
 * holding the purchase. The response's stage tells how far the flow got. Only a response that
 * reached the consume stage with ok set and purchase data becomes a success. Every other case
 * becomes an error, most with a message resource chosen from the response flags.
 */
package me.belravik.excellence.assessmentandroid.product.repository

import android.app.Activity
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.SkuDetails
import me.belravik.excellence.assessmentandroid.R
import me.belravik.excellence.assessmentandroid.core.billing.BillingResponse
import me.belravik.excellence.assessmentandroid.core.billing.BillingService
import me.belravik.excellence.assessmentandroid.core.data.Result
import org.koin.core.KoinComponent
import org.koin.core.inject

class PurchaseDataSource : KoinComponent {
    private val billingService: BillingService by inject()

    suspend fun purchase(activity: Activity, skuDetails: SkuDetails): Result<BillingResponse.Purchase> {
        val params = BillingFlowParams.newBuilder()
            .setSkuDetails(skuDetails)
            .build()
        val response = billingService.purchase(activity, params)
        // Any stage other than these two yields an error with no message resource.
        return when (response.stage) {
            BillingResponse.Stage.PURCHASE -> handlePurchaseError(response)
            BillingResponse.Stage.CONSUME -> handleConsumeResult(response)
            else -> Result.Error()
        }
    }

    // A successful response at the purchase stage means the purchase is still pending
    private fun handlePurchaseError(result: BillingResponse<out BillingResponse.Purchase?>): Result<BillingResponse.Purchase> {
        return if (result.ok) {
            Result.Error(errorMessageResId = R.string.billing_error_pending)
        } else {
            // A failure at the purchase stage carries no message resource.
            Result.Error()
        }
    }

    private fun handleConsumeResult(result: BillingResponse<out BillingResponse.Purchase?>): Result<BillingResponse.Purchase> {
        return if (result.ok) {
            // A response with ok set but no purchase data is still treated as an acknowledge
            // failure.
            result.data?.let { Result.Success(it) }
                ?: Result.Error(errorMessageResId = R.string.billing_error_acknowledge)
        } else {
            // The flags are checked in this order, so a response that is both disconnected and
            // devError reports the connection message.
            when {
                result.disconnected -> Result.Error(errorMessageResId = R.string.billing_error_connection)
                result.devError -> Result.Error(errorMessageResId = R.string.billing_error_development)
                result.unavailable -> Result.Error(errorMessageResId = R.string.billing_error_unavailable)
                else -> Result.Error(errorMessageResId = R.string.billing_error_acknowledge_unknown)
            }
        }
    }
}
