/*
 * Shows a finished post-test result bound to the exam from the navigation args, with the host
 * activity as the click handler. Attaching asks MainActivity to launch its review flow. Creating
 * the view logs an analytics entry event. Between onStart and onStop the fragment intercepts back
 * presses, which close the result through the activity.
 */
package me.belravik.excellence.assessmentandroid.exam.result

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase
import me.belravik.excellence.assessmentandroid.MainActivity
import me.belravik.excellence.assessmentandroid.core.BackButtonHandler
import me.belravik.excellence.assessmentandroid.core.constans.Constants
import me.belravik.excellence.assessmentandroid.databinding.FragmentPostTestResultBinding

@Suppress("DEPRECATION")
class ExamPostTestResultFragment : Fragment(), BackButtonHandler.Listener {

    private val args: ExamPostTestResultFragmentArgs by navArgs()

    private fun getCloseListener() = activity as? CloseExamResultListener

    private var backButtonHandler: BackButtonHandler? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Safe cast: if the host lacks BackButtonHandler, back presses are simply not intercepted.
        backButtonHandler = context as? BackButtonHandler
        (context as? MainActivity)?.launchReviewFlow()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val binding = FragmentPostTestResultBinding.inflate(inflater, container, false)
        binding.exam = args.exam
        // This is null when the activity is not a CloseExamResultListener, and the binding then
        // gets no handlers.
        binding.handlers = activity as? CloseExamResultListener

        // Logged each time the view is created, tagged with the exam name.
        Constants.AnalyticsEvent.RESULT_POSTTEST_ENTER.let {
            Firebase.analytics.logEvent(it.key) {
                param("exam_name", args.exam.name)
            }
        }

        return binding.root
    }

    override fun onStart() {
        super.onStart()
        backButtonHandler?.addBackPressListener(this)
    }

    override fun onStop() {
        super.onStop()
        backButtonHandler?.removeBackPressListener(this)
    }

    override fun onBackButtonPress(): Boolean {
        getCloseListener()?.onExamResultClose()
        // Consumes the press even when no close listener exists.
        return true
    }
}
