/*
 * BillingResponse records one billing step's stage, response code, payload and debug text, and
 * groups the code into boolean categories. The secondary constructor keeps an earlier response's
 * stage, code and message while swapping in a new payload.
 */
package me.belravik.excellence.assessmentandroid.core.billing

import com.android.billingclient.api.BillingClient

data class BillingResponse<T>(val stage: Stage, val code: Int, val data: T, val debugMessage: String?) {
    enum class Stage {
        CONNECTION, DETAILS, PURCHASE, CONSUME
    }

    val ok: Boolean get() = code == BillingClient.BillingResponseCode.OK
    val cancelled: Boolean get() = code == BillingClient.BillingResponseCode.USER_CANCELED
    /**
     * Both the unavailable and the disconnected service codes count as a lost connection.
     */
    val disconnected: Boolean
        get() = code == BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE || code == BillingClient.BillingResponseCode.SERVICE_DISCONNECTED
    val unavailable: Boolean get() = code == BillingClient.BillingResponseCode.BILLING_UNAVAILABLE || code == BillingClient.BillingResponseCode.ITEM_UNAVAILABLE
    /**
     * The generic ERROR code is grouped here with DEVELOPER_ERROR, so any unspecified failure also
     * reads as devError.
     */
    val devError: Boolean get() = code == BillingClient.BillingResponseCode.DEVELOPER_ERROR || code == BillingClient.BillingResponseCode.ERROR
    val owned: Boolean get() = code == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED

    data class Purchase(val sku: String, val token: String)

    constructor(response: BillingResponse<*>, data: T) : this(response.stage, response.code, data, response.debugMessage)
}
