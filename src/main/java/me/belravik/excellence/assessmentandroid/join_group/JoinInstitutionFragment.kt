package me.belravik.excellence.assessmentandroid.join_group

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.google.firebase.analytics.ktx.ParametersBuilder
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import me.belravik.excellence.assessmentandroid.R
import me.belravik.excellence.assessmentandroid.core.BackButtonHandler
import me.belravik.excellence.assessmentandroid.core.constans.Constants
import me.belravik.excellence.assessmentandroid.core.data.LoadingState
import me.belravik.excellence.assessmentandroid.databinding.FragmentJoinInstitutionBinding
import org.koin.androidx.viewmodel.ext.android.getViewModel

class JoinInstitutionFragment : Fragment() {

    /**
     * Resolved on first access, which happens in onCreateView on the main thread, so no locking is
     * needed.
     */
    private val viewModel by lazy(LazyThreadSafetyMode.NONE) { getViewModel<JoinInstitutionViewModel>() }

    /**
     * Only a successful join navigates away; Initial, Loading and Error states are ignored here.
     */
    private val observer = Observer<LoadingState<*>> { loadingState ->
        if (loadingState.successful) {
            successfullyJoined()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = FragmentJoinInstitutionBinding.inflate(inflater, container, false).apply {
        viewModel = this@JoinInstitutionFragment.viewModel
        fragment = this@JoinInstitutionFragment
        // Null when the host activity does not implement BackButtonHandler.
        backButtonHandler = activity as? BackButtonHandler
        lifecycleOwner = viewLifecycleOwner
    }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tied to the view lifecycle so a recreated view does not add a second observer.
        viewModel.state.observe(viewLifecycleOwner, observer)
    }

    /**
     * Completes the flow just like a successful join, but logs the skip event instead.
     */
    fun skip() {
        onJoinInstitutionComplete()
        val event = Constants.AnalyticsEvent.SKIP_GROUP_JOIN
        Firebase.analytics.logEvent(event.key, ParametersBuilder().bundle)
    }

    private fun successfullyJoined() {
        onJoinInstitutionComplete()
        val event = Constants.AnalyticsEvent.GROUP_JOINED
        Firebase.analytics.logEvent(event.key, ParametersBuilder().bundle)
    }

    private fun onJoinInstitutionComplete() {
        // Runs before navigating so the shown flag is stored even though this screen is left.
        viewModel.complete()
        findNavController().navigate(R.id.action_global_to_main)
    }
}
