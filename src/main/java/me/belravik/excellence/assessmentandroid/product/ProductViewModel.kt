/*
 * Loads products and runs purchases through a Koin-injected repository on the IO dispatcher, and
 * exposes the results as LiveData of LoadingState. queryProducts posts Loading, then either the
 * returned list or a localized error through a factory that also carries the empty-list message.
 * Purchase state is kept as one LiveData per SKU in a map that fills lazily. This lets the screen
 * observing a product and the purchase call share the same instance. A purchase error whose
 * message id is -1 resets that SKU to Initial instead of showing an error.
 */
package me.belravik.excellence.assessmentandroid.product

import android.app.Activity

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

import me.belravik.excellence.assessmentandroid.R
import me.belravik.excellence.assessmentandroid.core.DispatcherProvider
import me.belravik.excellence.assessmentandroid.core.data.LoadingState
import me.belravik.excellence.assessmentandroid.core.data.Result
import me.belravik.excellence.assessmentandroid.core.ext.getString
import me.belravik.excellence.assessmentandroid.product.entity.Product
import me.belravik.excellence.assessmentandroid.product.repository.ProductRepository

import org.koin.core.KoinComponent
import org.koin.core.inject

class ProductViewModel : ViewModel(), KoinComponent {

    val productListState: MutableLiveData<LoadingState<List<Product>>> = MutableLiveData()
    private val productStateFactory: LoadingState.Factory<List<Product>> =
        LoadingState.Factory(getString(R.string.products_empty_message))

    private val repository by inject<ProductRepository>()
    private val dispatchers by inject<DispatcherProvider>()

    private val purchaseStates: MutableMap<String, MutableLiveData<LoadingState<Product>>> = mutableMapOf()

    fun queryProducts() {
        viewModelScope.launch(dispatchers.io) {

            // postValue is needed off the main thread. If the result is posted before the main
            // thread handles this, LiveData delivers only the later value, so observers may never
            // see Loading.
            productListState.postValue(productStateFactory.loading())
            when (val result = repository.requestProducts()) {
                is Result.Success -> productListState.postValue(productStateFactory.success(result.data))
                else -> productListState.postValue(
                    productStateFactory.error(getString(R.string.products_error))
                )
            }
        }
    }


    fun purchase(activity: Activity, product: Product) {

        // A product without skuDetails is ignored with no state change. The direct value
        // assignment inside requires this to be called on the main thread.
        product.skuDetails?.also { skuDetails ->

            // Loading State
            purchaseMutableLiveData(skuDetails.sku).value = LoadingState.Loading()

            viewModelScope.launch(dispatchers.io) {
                // On success the state is stored under the SKU returned by the repository, which
                // reaches the observed entry only if it matches skuDetails.sku.
                when (val result = repository.purchase(activity, skuDetails)) {
                    is Result.Success -> purchaseMutableLiveData(result.data).postValue(LoadingState.Successful(product))
                    else -> {
                        val error = result as Result.Error
                        // A resource id of -1 means there is no message to show, so the SKU goes
                        // back to Initial rather than Error.
                        if (error.errorMessageResId != -1) {
                            purchaseMutableLiveData(skuDetails.sku).postValue(
                                LoadingState.Error(
                                    getString(error.errorMessageResId)
                                )
                            )
                        } else {
                            purchaseMutableLiveData(skuDetails.sku).postValue(LoadingState.Initial())
                        }
                    }
                }
            }
        }
    }

    /**
     * A new entry starts as Initial, so the first observer of a SKU sees Initial before any
     * purchase.
     */
    private fun purchaseMutableLiveData(sku: String): MutableLiveData<LoadingState<Product>> =
        purchaseStates.getOrPut(sku) { MutableLiveData<LoadingState<Product>>(LoadingState.Initial()) }

    /**
     * Returns null when the product has no skuDetails or no sku; otherwise it returns the same
     * instance that purchase updates.
     */
    fun purchaseLiveData(product: Product): LiveData<LoadingState<Product>>? {
        return product.skuDetails?.sku?.let {
            purchaseMutableLiveData(it)
        }
    }
}
