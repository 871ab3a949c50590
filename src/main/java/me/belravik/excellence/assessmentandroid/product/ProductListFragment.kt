/*
 * Shows the product list held by a Koin-shared ProductViewModel and asks it to reload on every
 * resume, on the retry click and on swipe-to-refresh. The observer is registered against the view
 * lifecycle. It writes each LoadingState into the data binding and the adapter, and enables
 * pull-to-refresh only while non-empty data is present. Item taps go to listener, which is taken
 * from the host context at attach time only if none was set before. The binding exists only
 * between onCreateView and onDestroyView.
 */
package me.belravik.excellence.assessmentandroid.product

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase

import org.koin.androidx.viewmodel.ext.android.sharedViewModel

import me.belravik.excellence.assessmentandroid.R
import me.belravik.excellence.assessmentandroid.core.constans.Constants
import me.belravik.excellence.assessmentandroid.core.data.LoadingState
import me.belravik.excellence.assessmentandroid.databinding.FragmentProductListBinding
import me.belravik.excellence.assessmentandroid.product.entity.Product

class ProductListFragment : Fragment() {

    interface Listener {
        fun onProductSelected(product: Product, image: ImageView)
    }

    var listener: Listener? = null
    private var binding: FragmentProductListBinding? = null

    private val adapter: ProductAdapter = ProductAdapter()
    private val productViewModel: ProductViewModel by sharedViewModel()
    private val observer = Observer<LoadingState<List<Product>>> {
        if (it != null) {
            onLoadingState(it)
        }
    }

    /* Fragment Overridden Methods */

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A listener assigned before attach wins; the context is only used when it implements
        // Listener and nothing was set.
        listener = listener ?: (context as? Listener)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentProductListBinding.inflate(inflater, container, false).apply {
            retry.setOnClickListener { productViewModel.queryProducts() }
            refresh.setOnRefreshListener { productViewModel.queryProducts() }
        }
        // Cannot be null here because it was assigned just above.
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The adapter outlives the view, so the click handler is set again each time a view is
        // created.
        adapter.doOnItemClick { product, image ->
            listener?.onProductSelected(product, image)
        }
        requireView().findViewById<RecyclerView>(R.id.products).adapter = adapter

        requireView().findViewById<View>(R.id.app_bar).findViewById<TextView>(R.id.toolbar_title).setText(R.string.products_title)
        // Using viewLifecycleOwner drops this registration when the view is destroyed, so a
        // recreated view does not observe twice.
        productViewModel.productListState.observe(viewLifecycleOwner, observer)
        Firebase.analytics.logEvent(Constants.AnalyticsEvent.PRODUCT_LIST_ENTER.key) {}
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to this screen always triggers a fresh load.
        productViewModel.queryProducts()
    }

    private fun onLoadingState(state: LoadingState<List<Product>>) {
        binding?.state = state
        state.data?.also { adapter.setItems(it) }
        // Swipe-to-refresh stays disabled while there is no data or the list is empty.
        requireView().findViewById<SwipeRefreshLayout>(R.id.refresh).isEnabled = state.hasNotEmptyData
    }

}
