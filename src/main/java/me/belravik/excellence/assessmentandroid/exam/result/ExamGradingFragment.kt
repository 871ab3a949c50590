/*
 * Shows a waiting screen while an exam session is graded, then moves to the matching result
 * screen. onCreateView routes first. Pre-test and post-test sessions jump straight to their own
 * result fragments, and sessions that are neither grading nor graded go back. Only the remaining
 * sessions inflate the layout, observe the view model's result and call waitForGrading. While
 * started, the fragment takes over the back button and keeps the window fullscreen.
 */
package me.belravik.excellence.assessmentandroid.exam.result

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.airbnb.lottie.LottieAnimationView
import me.belravik.excellence.assessmentandroid.R
import me.belravik.excellence.assessmentandroid.core.BackButtonHandler
import me.belravik.excellence.assessmentandroid.exam.download.ExamResultViewModel
import me.belravik.excellence.assessmentandroid.exam.entity.ExamResult
import me.belravik.excellence.assessmentandroid.exam_session.entity.ExamSession
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.KoinComponent
import org.koin.core.parameter.parametersOf

class ExamGradingFragment : Fragment(), BackButtonHandler.Listener, KoinComponent {

    private val args: ExamGradingFragmentArgs by navArgs()
    private val assessment: ExamSession by lazy { args.assessment }

    /**
     * Koin builds the view model with this session as its parameter, so the lazy assessment is
     * read from nav args on first use.
     */
    private val viewModel: ExamResultViewModel by viewModel { parametersOf(assessment) }

    private var backButtonHandler: BackButtonHandler? = null

    private val observer = Observer<ExamResult?> { onExamGraded(it) }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Unchecked cast: the host activity must implement BackButtonHandler or attaching throws.
        backButtonHandler = context as BackButtonHandler
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Returning null leaves the fragment without a view, so onViewCreated is not called for
        // the redirect branches.
        return when {
            assessment.isPreTest -> {
                findNavController().navigate(
                    ExamGradingFragmentDirections.actionGradingToPreTest(assessment.exam)
                )
                null
            }
            assessment.isPostTest -> {
                findNavController().navigate(
                    ExamGradingFragmentDirections.actionGradingToPostTest(assessment.exam)
                )
                null
            }
            !assessment.grading && !assessment.graded -> {
                findNavController().navigateUp()
                null
            }
            else -> {
                // The observer is bound to the view lifecycle, so results stop arriving once the
                // view is destroyed.
                viewModel.result.observe(viewLifecycleOwner, observer)
                viewModel.waitForGrading()

                inflater.inflate(R.layout.fragment_exam_grading, container, false)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Sets the spinner animation only if the inflated layout contains the Lottie view.
        this.view!!.findViewById<LottieAnimationView>(R.id.lottie_animation)?.let {
            it.setAnimation(R.raw.rocket_spinner_animation)
        }
    }

    override fun onStart() {
        super.onStart()
        backButtonHandler?.addBackPressListener(this)

        requireActivity().window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
    }

    override fun onStop() {
        super.onStop()
        backButtonHandler?.removeBackPressListener(this)

        // With FLAG_FULLSCREEN as the mask, only that bit changes, so this clears the fullscreen
        // flag set in onStart.
        requireActivity().window.setFlags(
            WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
    }

    private fun onExamGraded(result: ExamResult?) {
        // A null result is ignored and the screen keeps waiting.
        result?.let {
            findNavController().navigate(
                ExamGradingFragmentDirections.actionGradingToResultDetails(result)
            )
        }
    }

    override fun onBackButtonPress(): Boolean {
        (activity as? CloseExamResultListener)?.onExamResultClose()
        // Always consumes the back press; if the activity is not a CloseExamResultListener,
        // nothing happens.
        return true
    }
}
