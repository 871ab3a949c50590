/*
 * Loads the product catalogue for a session and joins it with store SKU details before mapping to
 * core products. requestProducts fetches API products, collects their distinct SKUs, queries
 * billing once and pairs each returned detail with the product of the same SKU. mapResult hands
 * those pairs to the exam session mapper, and any Retrofit error response becomes one fixed error
 * message.
 */
package me.belravik.excellence.assessmentandroid.product.repository

import java.io.IOException
import me.belravik.excellence.assessmentandroid.R
import me.belravik.excellence.assessmentandroid.auth.entity.SessionToken
import me.belravik.excellence.assessmentandroid.core.billing.BillingService
import me.belravik.excellence.assessmentandroid.core.data.ApiServiceException
import me.belravik.excellence.assessmentandroid.core.data.BaseApiDataSource
import me.belravik.excellence.assessmentandroid.core.data.Result
import me.belravik.excellence.assessmentandroid.exam_session.entity.ExamSessionMapper
import me.belravik.excellence.assessmentandroid.product.entity.Product
import me.belravik.excellence.assessmentandroid.product.entity.remote.ProductMapperData
import org.koin.core.inject
import retrofit2.Response

class ProductDataSource : BaseApiDataSource<List<ProductMapperData>, List<Product>>() {

    private val examSessionMapper: ExamSessionMapper by inject()

    private val billingService: BillingService by inject()

    suspend fun requestProducts(token: SessionToken): Result<List<Product>> {
        return invokeService {
            val apiProducts = optimumService.products(token.login, token.token)

            // A set drops duplicates, so two products sharing a SKU query it only once.
            val skuSet = mutableSetOf<String>()

            apiProducts.forEach {
                it.google_sku?.let { google_sku -> skuSet.add(google_sku) }
            }

            val skuList = skuSet.toList()

            val response = billingService.queryDetails(skuList)

            if (response.ok) {
                // Match each store SKU detail with the API product sharing its SKU
                val usageIndex = apiProducts.associateBy { it.google_sku }

                val details = response.data

                // Only SKUs that the store returned appear, in the store's order, and a detail
                // with no matching product gets a null product.
                return@invokeService details.map {
                    ProductMapperData(product = usageIndex[it.sku], skuDetails = it)
                }
            } else {
                // A disconnected billing client throws an IOException and any other failure a
                // RuntimeException, both inside invokeService.
                if (response.disconnected) {
                    throw IOException()
                } else {
                    throw RuntimeException()
                }
            }
        }
    }

    override fun mapResult(result: List<ProductMapperData>): List<Product> {
        return examSessionMapper.toCore(result)
    }

    /**
     * Ignores the response contents and always reports the same generic problem message.
     */
    override fun handleRetrofitException(response: Response<*>): Result.Error {
        return Result.Error(ApiServiceException(R.string.error_exception_problem))
    }
}
