/*
 * Shows a finished exam's result, which arrives as a navigation argument. The result and the
 * fragment itself are bound into the layout, so the layout can call checkBadge and
 * closeExamResult. While the fragment is started, it registers with the host's BackButtonHandler
 * and turns a back press into closing the result. Entering the screen and opening a badge link
 * each log an analytics event tagged with the exam name. Closing is handed to the hosting
 * activity.
 */
package me.belravik.excellence.assessmentandroid.exam.result

import android.content.Context
import android.content.Intent
import android.net.Uri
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
import me.belravik.excellence.assessmentandroid.databinding.FragmentExamResultBinding

class ExamResultFragment : Fragment(), BackButtonHandler.Listener {

    private val args: ExamResultFragmentArgs by navArgs()
    /**
     * Set only when the host context implements BackButtonHandler; otherwise it stays null and the
     * registration in onStart and onStop does nothing.
     */
    private var backButtonHandler: BackButtonHandler? = null

    /**
     * Null when the activity does not implement CloseExamResultListener, in which case
     * closeExamResult does nothing.
     */
    private fun getCloseListener() = activity as? CloseExamResultListener

    override fun onAttach(context: Context) {
        super.onAttach(context)
        backButtonHandler = context as? BackButtonHandler
        (context as? MainActivity)?.launchReviewFlow()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentExamResultBinding.inflate(inflater, container, false)
        binding.result = args.result
        binding.fragment = this

        Firebase.analytics.logEvent(Constants.AnalyticsEvent.RESULT_DETAILS_ENTER.key) {
            param("exam_name", args.result.examName)
        }

        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Paired with the removal in onStop, so back presses are only intercepted while the
        // fragment is started.
        backButtonHandler?.addBackPressListener(this)
    }

    override fun onStop() {
        super.onStop()
        backButtonHandler?.removeBackPressListener(this)
    }

    override fun onBackButtonPress(): Boolean {
        closeExamResult()
        // Returning true reports the press as handled.
        return true
    }

    fun checkBadge(uri: Uri) {
        Firebase.analytics.logEvent(Constants.AnalyticsEvent.CHECK_BADGE.key) {
            param("exam_name", args.result.examName)
        }
        startActivity(Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    fun closeExamResult() = getCloseListener()?.onExamResultClose()
}
