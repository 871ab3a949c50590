/*
 * Registers the product data sources, repository and view model with Koin for injection; the
 * module must be loaded into a started Koin context before any of them is requested.
 */
package me.belravik.excellence.assessmentandroid.modules

import me.belravik.excellence.assessmentandroid.product.ProductViewModel
import me.belravik.excellence.assessmentandroid.product.repository.ProductDataSource
import me.belravik.excellence.assessmentandroid.product.repository.ProductRepository
import me.belravik.excellence.assessmentandroid.product.repository.PurchaseApiDataSource
import me.belravik.excellence.assessmentandroid.product.repository.PurchaseDataSource
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val productsModule = module {

    // Each single gives one shared instance per Koin context, built on first request.
    single { ProductDataSource() }
    single { PurchaseDataSource() }
    single { PurchaseApiDataSource() }
    single { ProductRepository() }
    // Gives each Android ViewModelStoreOwner its own ProductViewModel, kept across configuration
    // changes.
    viewModel { ProductViewModel() }
}
