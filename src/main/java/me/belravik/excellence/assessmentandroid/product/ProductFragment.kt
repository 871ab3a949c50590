/*
 * Shows one product passed as a navigation argument and lets the user buy it through the shared
 * ProductViewModel. Its purchase LiveData is observed for the view's lifetime, and each emission
 * sets whether the buy button is enabled. A state not yet consumed raises an error alert or runs
 * the success path, then is marked consumed so it is handled only once. Success logs an analytics
 * event, shows a confirmation alert, asks ExamSessionViewModel to highlight the new session, and
 * on dismissal tells the host, if it implements Listener.
 */
package me.belravik.excellence.assessmentandroid.product

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.transition.TransitionInflater

import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase

import me.belravik.excellence.assessmentandroid.R
import me.belravik.excellence.assessmentandroid.core.constans.Constants
import me.belravik.excellence.assessmentandroid.core.data.LoadingState
import me.belravik.excellence.assessmentandroid.core.ext.alert
import me.belravik.excellence.assessmentandroid.databinding.FragmentProductBinding
import me.belravik.excellence.assessmentandroid.exam_session.ExamSessionViewModel
import me.belravik.excellence.assessmentandroid.product.entity.Product

import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class ProductFragment : Fragment() {

    private val safeArgs: ProductFragmentArgs by navArgs()
    private val viewModel: ProductViewModel by sharedViewModel()
    private val examSessionViewModel: ExamSessionViewModel by sharedViewModel()
    /**
     * Stays null when the host context does not implement Listener; purchases then finish without
     * notifying anyone.
     */
    private var listener: Listener? = null

    interface Listener {
        fun onProductPurchased()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = context as? Listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The platform move transition animates shared elements from the previous screen into
        // place on entry.
        sharedElementEnterTransition =
            TransitionInflater
                .from(context)
                .inflateTransition(android.R.transition.move)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val databinding = FragmentProductBinding.inflate(inflater, container, false)
        // This local shadows the safeArgs property and holds the product itself.
        val safeArgs = safeArgs.product
        databinding.product = safeArgs
        // If this returns null, no purchase state is observed and the buy button is never disabled
        // by loading.
        val liveData = viewModel.purchaseLiveData(safeArgs)

        // Tying the observer to viewLifecycleOwner drops it when the view is destroyed, so a
        // recreated view registers again without duplicates.
        liveData?.observe(
            viewLifecycleOwner,
            observer
        )

        databinding.buy.setOnClickListener {
            viewModel.purchase(requireActivity(), safeArgs)
        }

        databinding.back.setOnClickListener {
            findNavController().navigateUp()
        }

        // Logged each time the view is created, including when the fragment returns from the back
        // stack.
        Firebase.analytics.logEvent(Constants.AnalyticsEvent.PRODUCT_DETAILS_ENTER.key) {
            param("product_name", this@ProductFragment.safeArgs.product.name)
        }

        return databinding.root
    }

    /**
     * This property initializer runs at construction, so the observer already exists when
     * onCreateView uses it, even though it is declared later.
     */
    private val observer = Observer<LoadingState<Product>> {
        onLoadingStateChanged(it)
    }

    private fun onLoadingStateChanged(state: LoadingState<Product>) {
        // This runs before the consumed check, so the button reflects even a redelivered state
        // after the view is recreated.
        requireView().findViewById<Button>(R.id.buy).isEnabled = state.notLoaded

        // Redelivered states that were already handled stop here, so an alert is not shown twice.
        if(state.consumed) return
        when(state.code) {
            LoadingState.Code.ERROR -> state.errorMessage?.let { alert(it) }
            // A success with null data is ignored but still consumed.
            LoadingState.Code.SUCCESS -> state.data?.let { onPurchased() }
            else -> {}
        }
        // States with other codes are marked consumed as well.
        state.consume()
    }

    private fun onPurchased() {
        Firebase.analytics.logEvent(Constants.AnalyticsEvent.PRODUCT_PURCHASED.key) {
            param("product_name", safeArgs.product.name)
        }

        alert(
            R.string.billing_success
        ) {
            examSessionViewModel.requestHighlightNewSession()
            dismissOnPositiveClick()
            // The host is told about the purchase only after the user closes the success dialog.
            doOnDismiss { listener?.onProductPurchased() }
        }
    }
}
