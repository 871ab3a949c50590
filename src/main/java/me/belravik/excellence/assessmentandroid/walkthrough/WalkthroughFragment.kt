/*
 * Shows the pre-exam walkthrough pages in a ViewPager2. When the start button is tapped, it asks
 * the activity-shared ExamViewModel to start the exam. It then observes startExamData and turns
 * each result into UI: a progress alert while pending, an error alert on failure, or a Listener
 * callback on success.
 */
package me.belravik.excellence.assessmentandroid.walkthrough

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.annotation.VisibleForTesting
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.viewpager2.widget.ViewPager2
import me.belravik.excellence.assessmentandroid.R
import me.belravik.excellence.assessmentandroid.core.data.Result
import me.belravik.excellence.assessmentandroid.core.ext.alert
import me.belravik.excellence.assessmentandroid.databinding.FragmentWalkthroughBinding
import me.belravik.excellence.assessmentandroid.exam.download.ExamViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.core.KoinComponent

class WalkthroughFragment : Fragment(), KoinComponent {

    interface Listener {
        fun onWalkthroughDone()
    }

    private companion object {
        /**
         * Four pages, shown in this order.
         */
        val items = arrayOf(
                WalkthroughAdapter.Item(R.drawable.walkthrough_checklist,
                        R.string.walkthrough_checklist),
                WalkthroughAdapter.Item(R.drawable.walkthrough_connection,
                        R.string.walkthrough_connection),
                WalkthroughAdapter.Item(R.drawable.walkthrough_headset,
                        R.string.walkthrough_headset),
                WalkthroughAdapter.Item(R.drawable.walkthrough_place,
                        R.string.walkthrough_place),
        )
    }

    var listener: Listener? = null
    private val examViewModel: ExamViewModel by sharedViewModel()
    /**
     * The observer is created once and reused, so tapping start again registers the same observer
     * with the same owner instead of adding a second one.
     */
    private val startExamObserver: Observer<Result<*>?> by lazy {
        Observer<Result<*>?> { startingExam(it) }
    }
    private var dialog: DialogFragment? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A listener assigned before attachment is kept. Otherwise the host context is used if it
        // implements Listener, and a null listener leaves success unreported.
        listener = listener ?: context as? Listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        return FragmentWalkthroughBinding.inflate(inflater, container, false).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val pager = view.findViewById<ViewPager2>(R.id.pager)
        pager.adapter = WalkthroughAdapter(items)

        view.findViewById<Button>(R.id.start).setOnClickListener { onExamStartClick() }
    }

    private fun onExamStartClick() {
        examViewModel.examStart()
        // Observing after the start request ties delivery to the view lifecycle, so results stop
        // arriving once the view is destroyed.
        examViewModel.startExamData.observe(viewLifecycleOwner, startExamObserver)
    }

    @VisibleForTesting
    internal fun startingExam(result: Result<*>?) {
        // The alert from the previous result is closed first, so at most one alert from this
        // method is on screen at a time.
        dialog?.dismiss()
        dialog = null

        when (result) {
            is Result.Error -> {
                dialog = alert(R.string.exam_start_common_error)
                result.cause.let { }
            }
            is Result.Success -> {
                // On success no new alert is created, and the host moves on from the walkthrough.
                listener?.onWalkthroughDone()
            }
            else -> {
                // Non-cancelable progress alert while the exam is starting
                dialog = alert(R.string.exam_starting_exam, cancelable = false)
            }
        }
    }
}
