/*
 * Extension flags turn a purchase query's response code and a purchase's state into booleans.
 */
package me.belravik.excellence.assessmentandroid.core.billing

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase

val Purchase.PurchasesResult.ok: Boolean
    get() = responseCode == BillingClient.BillingResponseCode.OK
val Purchase.isPurchased: Boolean get() = purchaseState == Purchase.PurchaseState.PURCHASED

/**
 * A purchase has one state, so this and isPurchased never both hold; both are false for any other
 * state.
 */
val Purchase.isPending: Boolean get() = purchaseState == Purchase.PurchaseState.PENDING
