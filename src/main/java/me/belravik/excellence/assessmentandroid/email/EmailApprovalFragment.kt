package me.belravik.excellence.assessmentandroid.email

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import me.belravik.excellence.assessmentandroid.core.data.LoadingState
import me.belravik.excellence.assessmentandroid.databinding.FragmentEmailApprovalBinding
import me.belravik.excellence.assessmentandroid.email.entity.EmailApprovalViewData
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class EmailApprovalFragment : Fragment() {

    interface Listener {
        fun onNavigateToConfirmation(data: EmailApprovalViewData)
    }

    private var listener: Listener? = null

    private val args: EmailApprovalFragmentArgs by navArgs()
    private val viewModel: EmailApprovalViewModel by viewModel { parametersOf(args.data) }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must implement Listener; otherwise listener stays null and navigation callbacks
        // are silently dropped.
        listener = (context as? Listener)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = if (args.skipApproval) {
        // Approval is skipped: go straight to confirmation without inflating a view
        listener?.onNavigateToConfirmation(args.data)
        // Returning null leaves the fragment without a view, so onViewCreated is not called and no
        // observer is attached.
        null
    } else FragmentEmailApprovalBinding.inflate(inflater, container, false).let {
        it.viewModel = viewModel
        // Lets the layout's LiveData bindings observe and refresh.
        it.lifecycleOwner = this
        it.root
    }

    /**
     * Only successful states navigate; loading and failed states are ignored here.
     */
    private val observer by lazy { Observer<LoadingState<*>> { state ->
        if (state.successful) {
            listener?.let { listener ->
                val data = viewModel.state.value?.data ?: args.data

                listener.onNavigateToConfirmation(data)
            }
        }
    } }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.state.observe(viewLifecycleOwner, observer)
    }
}
