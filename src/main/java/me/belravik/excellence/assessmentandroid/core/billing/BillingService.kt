/*
 * Wraps a Play Billing client so callers can suspend on connecting, querying SKU details and
 * buying, with each result returned as a BillingResponse tagged with a stage. Both queryDetails
 * and purchase call connectIfNotReady first and return that connection response with empty or null
 * data if it is not ok. A purchase launches the billing flow, then suspends on a channel until
 * onPurchasesUpdated pushes the listener result into it. The matching purchase is then consumed if
 * purchased, or reported as pending.
 */
package me.belravik.excellence.assessmentandroid.core.billing

import android.app.Activity

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.channels.Channel

import org.koin.core.KoinComponent
import org.koin.core.context.KoinContextHandler
import org.koin.core.inject
import org.koin.core.parameter.parametersOf

/**
 * Wrapper for [BillingClient] with coroutine support.
 */
class BillingService : KoinComponent, PurchasesUpdatedListener {
    /**
     * Resolved lazily through Koin on first use, with this service passed as the injection
     * parameter.
     */
    private val client: BillingClient by inject {
        parametersOf(this)
    }
    /**
     * Carries listener results from onPurchasesUpdated to the suspended startPurchase. Unlimited
     * capacity means offer is never refused for a full buffer. A result sent while no purchase is
     * waiting stays queued and is received by the next startPurchase call.
     */
    private val purchaseChannel = Channel<BillingResponse<List<Purchase>>>(Channel.UNLIMITED)

    /**
     * Query [SkuDetails] for provided [skuList].
     */
    suspend fun queryDetails(skuList: List<String>) =
        connectIfNotReady().let { response ->
            if (response.ok)
                // Reached only after an ok connection. A failed connection keeps its own stage and
                // code and returns an empty list.
                details(skuList)
            else
                BillingResponse(response, emptyList())
        }

    /**
     * Launch purchase flow for provided parameters and apply the resulting purchase.
     */
    suspend fun purchase(activity: Activity, params: BillingFlowParams) =
        connectIfNotReady().let { response ->
            if (response.ok) {
                // If the listener's list holds no purchase for the requested SKU, the client's
                // cached in-app purchases are searched instead.
                startPurchase(activity, params).let { purchaseResponse ->
                    val purchase = purchaseResponse.data
                        .find { it.sku == params.sku }
                        ?: queryPurchase(params.sku)
                    // Besides success, a response flagged owned is also applied, so a found
                    // purchase is consumed rather than failing. A missing purchase or any other
                    // code returns the flow's response with null data.
                    if ((purchaseResponse.ok || purchaseResponse.owned) && purchase != null)
                        applyPurchase(purchase)
                    else
                        BillingResponse(purchaseResponse, null)
                }
            } else
                BillingResponse(response, null)
        }

    /**
     * Apply purchase by consuming it in case when [isPurchased], otherwise report it
     * as pending.
     */
    private suspend fun applyPurchase(purchase: Purchase) =
        BillingResponse.Purchase(purchase.sku, purchase.purchaseToken).let { purchaseData ->
            if (purchase.isPurchased) {
                // Only purchased items are consumed. The final response takes the consume stage
                // and code but carries the sku and token pair as data. Otherwise a PURCHASE
                // response with code 0 and a pending message is returned.
                consume(purchase.purchaseToken).let {
                    BillingResponse(it, purchaseData)
                }
            } else
                BillingResponse<BillingResponse.Purchase>(
                    BillingResponse.Stage.PURCHASE,
                    0,
                    purchaseData,
                    "Purchase is pending"
                )
        }

    /**
     * Connect client if it is not ready.
     */
    suspend fun connectIfNotReady() =
        if (client.isReady)
            /**
             * Builds an ok CONNECTION response without contacting the service.
             */
            BillingResponse(BillingResponse.Stage.CONNECTION, 0, Unit, null)
        else
            connect()

    /**
     * Connect client (cancelable operation).
     */
    private suspend fun connect() = suspendCancellableCoroutine<BillingResponse<Unit>> { cont ->
        client.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                BillingResponse(
                    BillingResponse.Stage.CONNECTION,
                    billingResult.responseCode,
                    data = Unit,
                    debugMessage = billingResult.debugMessage
                ).let {
                    // The check is needed because either callback may fire after the coroutine was
                    // cancelled or already resumed. Resuming a second time would throw.
                    if (cont.isActive) {
                        cont.resume(it)
                    }
                }
            }

            // Before setup finishes, this resolves connect with SERVICE_DISCONNECTED. After setup
            // the continuation is already resumed, so the guard makes it a no-op.
            override fun onBillingServiceDisconnected() {
                BillingResponse(
                    BillingResponse.Stage.CONNECTION,
                    BillingClient.BillingResponseCode.SERVICE_DISCONNECTED,
                    data = Unit,
                    debugMessage = "Not connected"
                ).let {
                    if (cont.isActive) {
                        cont.resume(it)
                    }
                }
            }
        })
    }

    /**
     * Obtain [SkuDetails] from [skuList].
     */
    private suspend fun details(skuList: List<String>) =
        suspendCoroutine<BillingResponse<List<SkuDetails>>> { cont ->
            client.querySkuDetailsAsync(
                KoinContextHandler.get().get<SkuDetailsParams> { parametersOf(skuList) }
            ) { billingResult: BillingResult, list: List<SkuDetails>? ->
                BillingResponse(
                    BillingResponse.Stage.DETAILS,
                    billingResult.responseCode,
                    list ?: emptyList(),
                    billingResult.debugMessage
                ).let(cont::resume)
            }
        }

    /**
     * Do the work of obtaining purchase transaction information. Unlike other operations
     * in this class it does not execute in single call but waits for the result to come back
     * later through [PurchasesUpdatedListener].
     */
    private suspend fun startPurchase(activity: Activity, params: BillingFlowParams): BillingResponse<List<Purchase>> {
        // The synchronous launch result is not used. The outcome is taken only from the channel.
        launchBillingFlow(activity, params)
        // Suspends until onPurchasesUpdated offers a response, or returns at once if one is
        // already queued.
        return purchaseChannel.receive()
    }

    /**
     * Wrapper that prepares response on starting purchase flow. After this point control
     * goes to [PurchasesUpdatedListener] once the purchase result is emitted.
     */
    private fun launchBillingFlow(
        activity: Activity,
        params: BillingFlowParams
    ): BillingResponse<Unit> {
        // Returns immediately with the launch code. The purchase outcome itself arrives later
        // through onPurchasesUpdated.
        return client.launchBillingFlow(activity, params).let { result ->
            BillingResponse(
                BillingResponse.Stage.PURCHASE,
                result.responseCode,
                data = Unit,
                debugMessage = result.debugMessage
            )
        }
    }

    /**
     * Marks the product as fully redeemed so that it can be purchased again.
     */
    private suspend fun consume(token: String) =
        suspendCoroutine<BillingResponse<String>> { cont ->
            client.consumeAsync(
                ConsumeParams.newBuilder().setPurchaseToken(token).build()
            ) { result, purchaseToken ->
                BillingResponse(
                    BillingResponse.Stage.CONSUME,
                    result.responseCode,
                    purchaseToken,
                    result.debugMessage
                ).let(cont::resume)
            }
        }

    /**
     * Obtains purchase info for the provided SKU.
     */
    private fun queryPurchase(sku: String) =
        client.queryPurchases(BillingClient.SkuType.INAPP).let { result ->
            if (result.ok)
                // A null list and a failed query both yield null. The purchase then returns the
                // flow's response with null data.
                result.purchasesList?.firstOrNull {
                    it.sku == sku
                }
            else null
        }

    /**
     * Interface implementation to handle purchase updates and provide continuation
     * to [purchase].
     */
    override fun onPurchasesUpdated(
        billingResult: BillingResult,
        purchases: MutableList<Purchase>?
    ) {
        // Returns without queueing once the channel is closed for sending.
        if (purchaseChannel.isClosedForSend)
            return
        // Only the first purchase decides the stage: a pending one is tagged CONSUME and anything
        // else PURCHASE. The whole list is still sent as data, with null turned into an empty
        // list.
        val purchase = purchases?.firstOrNull()
        val stage =
            if (purchase != null && purchase.isPending) BillingResponse.Stage.CONSUME
            else BillingResponse.Stage.PURCHASE
        // offer on an unlimited channel that is open for sending always succeeds, so the response
        // is queued without suspending the listener thread.
        BillingResponse(
            stage,
            billingResult.responseCode,
            debugMessage = billingResult.debugMessage,
            data = purchases ?: emptyList()
        ).let { response ->
            purchaseChannel.offer(response)
        }
    }
}
