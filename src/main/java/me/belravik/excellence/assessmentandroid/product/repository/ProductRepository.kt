/*
 * Runs a product purchase in two steps: a billing-library purchase through PurchaseDataSource,
 * then confirmation of the returned sku and token with the backend through PurchaseApiDataSource.
 * It also loads the product list. The three data sources are injected by Koin. Both methods read
 * from a shared session scope, so that scope must be able to supply them before either is used.
 */
package me.belravik.excellence.assessmentandroid.product.repository

import android.app.Activity
import com.android.billingclient.api.SkuDetails
import me.belravik.excellence.assessmentandroid.auth.entity.SessionToken
import me.belravik.excellence.assessmentandroid.core.billing.BillingResponse
import me.belravik.excellence.assessmentandroid.core.data.Result
import me.belravik.excellence.assessmentandroid.product.entity.Product
import me.belravik.excellence.assessmentandroid.product.entity.remote.ApiPurchaseRequest
import org.koin.core.KoinComponent
import org.koin.core.inject
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

class ProductRepository : KoinComponent {
    private val productDataSource: ProductDataSource by inject()
    private val purchaseDataSource: PurchaseDataSource by inject()
    private val purchaseApiDataSource: PurchaseApiDataSource by inject()

    /**
     * The id and qualifier are fixed, so every read returns the same session scope once it exists.
     */
    private val sessionScope: Scope
        get() = getKoin().getOrCreateScope("SESSION_SCOPE", named("ASSESSMENT_SESSION"))

    suspend fun requestProducts(): Result<List<Product>> {
        return productDataSource.requestProducts(sessionScope.get())
    }

    suspend fun purchase(activity: Activity, skuDetails: SkuDetails): Result<String> {
        val session: SessionToken = sessionScope.get()
        val purchaseResponse = purchaseDataSource.purchase(activity, skuDetails)
        // A billing step that did not succeed is handed back to the caller as is, and the backend
        // is never called.
        if (purchaseResponse !is Result.Success) {
            return purchaseResponse as Result.Error
        }
        // Confirm the billing purchase with the backend
        return purchaseApiDataSource.purchase(
            session,
            ApiPurchaseRequest(
                sku = purchaseResponse.data.sku,
                token = purchaseResponse.data.token
            )
        )
    }
}
