/*
 * Shows the download step for an exam and hands control to the host once the exam can start.
 * onCreateView seeds the activity-shared ExamViewModel with the assessment from the navigation
 * arguments. onResume requests the full exam and observes its view state, and onPause cancels the
 * download and closes any open dialog. The start button's tag holds a ButtonMode, which
 * onStartClick turns into a retry, an asset download or the listener's onStartExam. A CONFIRMATION
 * state first shows an alert whose buttons lead back to that dispatch or to back navigation.
 */
package me.belravik.excellence.assessmentandroid.exam.download

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import me.belravik.excellence.assessmentandroid.R
import me.belravik.excellence.assessmentandroid.core.ext.alert
import me.belravik.excellence.assessmentandroid.databinding.FragmentExamDownloadBinding
import me.belravik.excellence.assessmentandroid.exam.download.data.DownloadExamViewState
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class DownloadExamFragment : Fragment() {

    /**
     * Implemented by the host; onAttach takes it from the context unless a listener was already
     * assigned.
     */
    interface Listener {
        fun onStartExam()
    }

    private val examViewModel by sharedViewModel<ExamViewModel>()

    var listener: Listener? = null

    private val args: DownloadExamFragmentArgs by navArgs()

    private var dialog: DialogFragment? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = listener ?: (context as? Listener)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = FragmentExamDownloadBinding.inflate(inflater, container, false)
        // A lastItemId already held by the shared view model is kept rather than replaced by the
        // one in the arguments.
        examViewModel.lastItemId = examViewModel.lastItemId ?: args.assessment.lastItemId
        examViewModel.assessment.value = args.assessment
        binding.viewModel = examViewModel
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<Button>(R.id.start).setOnClickListener {
            // A missing tag, or one that is not a ButtonMode, becomes null, which onStartClick
            // ignores.
            onStartClick(requireView().findViewById<Button>(R.id.start).tag as? DownloadExamViewState.ButtonMode)
        }
        requireView().findViewById<ImageButton>(R.id.back).setOnClickListener {
            navigateBack()
        }
    }

    override fun onResume() {
        super.onResume()
        examViewModel.getFullExam(args.assessment.exam.id, args.assessment.exam.updateAt)
        // The observer is one instance, so registering it again with the same owner on each resume
        // is accepted by LiveData without adding a duplicate.
        examViewModel.viewState.observe(viewLifecycleOwner, observer)
    }

    override fun onPause() {
        super.onPause()
        // The download stops whenever the screen leaves the foreground; onResume requests the exam
        // again.
        examViewModel.cancelDownloading()
        dialog?.dismiss()
    }

    internal fun onStartClick(mode: DownloadExamViewState.ButtonMode?) {
        mode?.let {
            when (it) {
                DownloadExamViewState.ButtonMode.RETRY -> examViewModel.getFullExam(
                    args.assessment.exam.id,
                    args.assessment.exam.updateAt
                )
                DownloadExamViewState.ButtonMode.START -> listener?.onStartExam()
                DownloadExamViewState.ButtonMode.CONFIRMATION -> examViewModel.downloadAssets()
                else -> {}
            }
        }
    }

    private fun onNewViewState(state: DownloadExamViewState) {
        if (state.buttonMode == DownloadExamViewState.ButtonMode.CONFIRMATION) {
            // It is not cancelable, so the user must choose: confirming passes CONFIRMATION back
            // to onStartClick, which calls downloadAssets.
            dialog = alert(
                message = state.alertMessage,
                cancelable = false
            ) {
                doOnPositiveClick(R.string.download_exam_confirm) {
                    onStartClick(state.buttonMode)
                }
                doOnNegativeClick(android.R.string.cancel) {
                    navigateBack()
                }
            } as DialogFragment
        }
    }

    private val observer = Observer<DownloadExamViewState> { onNewViewState(it) }

    internal fun navigateBack() = findNavController().navigateUp()
}
