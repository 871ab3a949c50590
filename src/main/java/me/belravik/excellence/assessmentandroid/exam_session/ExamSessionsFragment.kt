/*
 * Shows exam sessions in a list and reloads them from a view model shared with the host activity,
 * based on which tab is selected. onCreateView binds the view model, attaches the adapter and
 * observes the session state for the view's lifetime. Each state replaces the adapter's items and
 * may scroll to a position taken from the view model. onResume re-attaches the tab listener and
 * requests sessions for the current tab.
 */
package me.belravik.excellence.assessmentandroid.exam_session

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import me.belravik.excellence.assessmentandroid.R
import me.belravik.excellence.assessmentandroid.core.data.LoadingState
import me.belravik.excellence.assessmentandroid.databinding.FragmentExamSessionsBinding
import me.belravik.excellence.assessmentandroid.exam.download.ExamViewModel
import me.belravik.excellence.assessmentandroid.exam_session.entity.ExamSession
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class ExamSessionsFragment : Fragment() {
    /**
     * Both view models come from Koin's sharedViewModel, so other fragments of the same activity
     * get the same instances.
     */
    private val examSessionViewModel: ExamSessionViewModel by sharedViewModel()
    private val examViewModel: ExamViewModel by sharedViewModel()
    private val adapter = ExamSessionAdapter()
    private val observer = Observer<LoadingState<List<ExamSession>>> { state ->
        onNewExamSession(state)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding =
            FragmentExamSessionsBinding.inflate(inflater, container, false)
        binding.viewModel = examSessionViewModel
        binding.sessions.adapter = adapter

        // Lets binding expressions on viewModel react to LiveData changes.
        binding.lifecycleOwner = viewLifecycleOwner
        // Tied to the view lifecycle, so the observer stops before the view is destroyed and
        // requireView in onNewExamSession has a view.
        examSessionViewModel.state.observe(viewLifecycleOwner, observer)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        with(requireView().findViewById<TabLayout>(R.id.tabs)) {
            // Without clearing, each resume would add another listener, and one tab change would
            // send several requests.
            clearOnTabSelectedListeners()
            if (tabCount > 0) {
                getTabAt(0)!!.run {
                    // Passes true only when the first tab is selected: position 0 gives true,
                    // position 1 gives false.
                    examSessionViewModel.requestExamSessions(
                        requireView().findViewById<TabLayout>(R.id.tabs).selectedTabPosition == 0
                    )
                }
            }
            addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabReselected(tab: TabLayout.Tab?) {
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                }

                override fun onTabSelected(tab: TabLayout.Tab) {
                    examSessionViewModel.requestExamSessions(
                        requireView().findViewById<TabLayout>(R.id.tabs).selectedTabPosition == 0
                    )
                }
            })
            examViewModel.lastItemId = null
        }
    }

    private fun onNewExamSession(state: LoadingState<List<ExamSession>>) {
        // A state with null data shows an empty list.
        adapter.setItems(state.data ?: emptyList())

        examSessionViewModel.getPurchasedPositionAndReset().run {
            // A negative position means no scroll. For example, 3 scrolls to the fourth row.
            if (this >= 0)
                requireView().findViewById<RecyclerView>(R.id.sessions).smoothScrollToPosition(this)
        }
    }
}
