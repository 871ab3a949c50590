/*
 * Runs an exam screen built from two ViewPager2s with swiping disabled: one pages scenes and one
 * pages items, and the code keeps them in step as the item adapter reports visible items and asks
 * to advance. Each visible item updates the hint and the timer, and the shared view model's scene
 * timer raises a time-up alert that moves to the next scene. Answers from the item adapter become
 * pending Answer objects sent to the view model, whose submit state swaps in a progress alert or a
 * retry alert. The dialog field tracks the alert on screen. After the last scene the fragment
 * observes the view model's finish result and navigates to the result screen on success.
 */
package me.belravik.excellence.assessmentandroid.exam

import android.animation.Animator
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewAnimationUtils
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase
import java.io.File
import me.belravik.excellence.assessmentandroid.R
import me.belravik.excellence.assessmentandroid.auth.entity.remote.ApiSimpleValue
import me.belravik.excellence.assessmentandroid.core.BackButtonHandler
import me.belravik.excellence.assessmentandroid.core.audio.AudioPool
import me.belravik.excellence.assessmentandroid.core.constans.Constants
import me.belravik.excellence.assessmentandroid.core.data.Result
import me.belravik.excellence.assessmentandroid.core.ext.alert
import me.belravik.excellence.assessmentandroid.core.ext.getFont
import me.belravik.excellence.assessmentandroid.core.ext.revealAppearFrom
import me.belravik.excellence.assessmentandroid.core.ext.setTypeface
import me.belravik.excellence.assessmentandroid.core.ext.updatePositionOnParent
import me.belravik.excellence.assessmentandroid.core.ext.updateSize
import me.belravik.excellence.assessmentandroid.core.file.BitmapUtils
import me.belravik.excellence.assessmentandroid.core.ui.AlertDialogFragment
import me.belravik.excellence.assessmentandroid.core.ui.AlphaValuedPageTransformer
import me.belravik.excellence.assessmentandroid.exam.download.ExamViewModel
import me.belravik.excellence.assessmentandroid.exam.entity.Answer
import me.belravik.excellence.assessmentandroid.exam.entity.Element
import me.belravik.excellence.assessmentandroid.exam.entity.FontSize
import me.belravik.excellence.assessmentandroid.exam.entity.Scene
import me.belravik.excellence.assessmentandroid.exam.entity.remote.ApiPairs
import me.belravik.excellence.assessmentandroid.exam.view.TimerView
import me.belravik.excellence.assessmentandroid.exam_session.RefreshExamSessionsListener
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.core.KoinComponent

class ExamFragment : Fragment(), SceneItemAdapter.Listener, BackButtonHandler.Listener, KoinComponent {

    /**
     * Koin's sharedViewModel scopes the instance to the host activity, so exam, timer and answer
     * state outlive this fragment's view and are shared with other fragments of that activity.
     */
    internal val examViewModel: ExamViewModel by sharedViewModel()

    private val grid: SceneGrid by inject()
    private val bitmapUtils: BitmapUtils by inject()
    private val audioPool: AudioPool by inject()
    private var refreshExamSessionsListener: RefreshExamSessionsListener? = null

    /**
     * The alert currently on screen, or null; onBackButtonPress checks it so a second warning is
     * not stacked over an open alert.
     */
    internal var dialog: AlertDialogFragment? = null
    internal var backButtonHandler: BackButtonHandler? = null

    private var itemAdapter: SceneItemAdapter? = null

    /**
     * Lazy holds one observer instance, so onExamCompleted can register it with the same owner
     * more than once without adding a second delivery.
     */
    private val finishExamObserver: Observer<Result<*>> by lazy {
        Observer { result ->
            finishExam(result)
        }
    }
    private val answerStatusObserver: Observer<ExamViewModel.AnswerSubmitState> by lazy {
        Observer { state ->
            onNewAnswerState(state)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(R.layout.fragment_exam, container, false)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        preparePager(requireView().findViewById(R.id.scenePager))
        preparePager(requireView().findViewById(R.id.itemsPager))
        prepareHint()
        prepareModal()
        prepareTimer()

        ensureWithData()

        // Answer submit states reach onNewAnswerState through this fragment as the owner.
        examViewModel.subscribeToAnswerState(this, answerStatusObserver)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Safe casts give null when the activity does not implement these interfaces, and every
        // later use is a safe call.
        backButtonHandler = context as? BackButtonHandler
        refreshExamSessionsListener = context as? RefreshExamSessionsListener
    }

    override fun onStart() {
        super.onStart()

        // Registered here and removed in onStop, so back presses reach this fragment only while it
        // is started.
        backButtonHandler?.addBackPressListener(this)
        audioPool.restartAllAudios()

        // With no assessment in the view model the exam cannot go on; this alert navigates up once
        // dismissed, and it is not kept in the dialog field.
        if (examViewModel.assessment.value == null) {
            alert(messageRes = R.string.exam_session_expired_error, block = { val dialog = this
                dialog.dismissOnPositiveClick()
                dialog.doOnDismiss {
                    dialog.findNavController().navigateUp()
                }
            })
        }
    }

    override fun onPause() {
        super.onPause()
        // Pausing the fragment stops the scene timer; handleTimer resumes it for the next visible
        // timed item.
        examViewModel.stopTimer()
    }

    override fun onStop() {
        super.onStop()

        audioPool.pauseAllAudios()
        // dismissAllowingStateLoss is used because onStop can run after state is saved, when a
        // plain dismiss would throw IllegalStateException.
        dialog?.dismissAllowingStateLoss()
        dialog = null

        backButtonHandler?.removeBackPressListener(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        audioPool.clearAllPlayers()
    }

    /**
     * Returns true to consume the press and show a leave warning, or false when an alert is
     * already open.
     */
    override fun onBackButtonPress(): Boolean {
        if (dialog != null) {
            return false
        }

        // Only the positive button leaves, through forceBackPress; clearing the field on dismiss
        // lets the next back press warn again.
        dialog = alert(messageRes = R.string.exam_leaving_warning, block = { val dialog = this
            dialog.doOnPositiveClick { backButtonHandler?.forceBackPress() }
            dialog.doOnNegativeClick {}
            dialog.doOnDismiss {
                this@ExamFragment.dialog = null
            }
        })

        return true
    }

    private fun prepareHint() {
        // set image
        requireView().findViewById<ImageView>(R.id.hint_icon).let(bitmapUtils::loadExamHintButton)
        // The hint sits at the grid's hint position; the modal close button is placed at the same
        // position.
        requireView().findViewById<View>(R.id.hint).updatePositionOnParent(grid.hintPosition)

        // apply click toggle to button
        requireView().findViewById<ImageView>(R.id.hint_icon)
                .setOnTouchListener { _, _ ->
                    requireView().findViewById<TextView>(R.id.hint_text).apply {
                        visibility = if (visibility == View.VISIBLE) {
                            View.GONE
                        }
                        else {
                            View.VISIBLE
                        }

                        // The layout's pressed state mirrors the text, so the hint looks pressed
                        // while its text is open.
                        requireView().findViewById<RelativeLayout>(R.id.hint).let { layout ->
                            layout.isPressed = visibility == View.VISIBLE
                        }
                    }
                    false
                }

        // change hint text font
        requireView().findViewById<TextView>(R.id.hint_text).apply {
            setTypeface(R.font.baloobhaijaan_regular)
            textSize = FontSize.DEFAULT.get
        }

        // hide layout
        requireView().findViewById<RelativeLayout>(R.id.hint).apply {
            // Hidden until handleHint decides visibility for the first visible item.
            visibility = View.INVISIBLE
        }
    }

    private fun prepareModal() {
        requireView().findViewById<RelativeLayout>(R.id.modal).apply {
            visibility = View.INVISIBLE

            // Sized to the grid like both pagers, so the modal covers the scene area.
            updateSize(grid.size)
        }

        requireView().findViewById<TextView>(R.id.modal_text).apply {
            typeface = getFont(R.font.baloobhaijaan_regular)
        }

        requireView().findViewById<ImageView>(R.id.modal_close).let {
            bitmapUtils.loadExamDismissButton(view = it)
            requireView().findViewById<View>(R.id.modal_close).updatePositionOnParent(grid.hintPosition)
        }

        requireView().findViewById<ImageView>(R.id.modal_close)
            .setOnClickListener {
                val myView = requireView().findViewById<RelativeLayout>(R.id.modal)
                // cx and cy are the close button's centre in the modal's parent coordinates, the
                // point the closing circle shrinks into.
                val cx = requireView().findViewById<ImageView>(R.id.modal_close).x.toInt() + requireView().findViewById<ImageView>(R.id.modal_close).width / 2
                val cy = requireView().findViewById<ImageView>(R.id.modal_close).y.toInt() + requireView().findViewById<ImageView>(R.id.modal_close).height / 2

                // radius reaching the farthest corner of the modal from the close button centre
                val finalRadius = Math.hypot(
                        Math.max(cx, Math.abs(myView.width - cx)).toDouble(),
                        Math.max(cy, Math.abs(myView.height - cy)).toDouble()
                ).toFloat()

                // The radius goes from finalRadius to 0, so this is a shrinking reveal; e.g. cx
                // 100, cy 50 in an 800x600 modal gives hypot(700, 550), about 890.
                val anim = ViewAnimationUtils.createCircularReveal(myView, cx, cy, finalRadius, 0f)

                anim.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(animation: Animator) {

                    }

                    override fun onAnimationEnd(animation: Animator) {

                        // After the circle closes, the modal and its image and text views are
                        // reset to hidden so the next onModalClick starts clean.
                        myView.visibility = View.GONE

                        requireView().findViewById<ImageView>(R.id.modal_image).visibility = View.INVISIBLE
                        requireView().findViewById<ScrollView>(R.id.modal_text_scroll).visibility = View.GONE
                        // Only an INVISIBLE timer, the state onModalClick leaves it in, is shown
                        // again; a GONE timer stays gone.
                        requireView().findViewById<TimerView>(R.id.timer).let { if (it.visibility == View.INVISIBLE) it.visibility = View.VISIBLE }
                    }

                    override fun onAnimationCancel(animation: Animator) {

                    }

                    override fun onAnimationStart(animation: Animator) {

                    }
                })
                anim.start()


            }
    }

    private fun prepareTimer() {
        val imageView = requireView().findViewById<TimerView>(R.id.timer)

        imageView.let(bitmapUtils::loadTimer)
        imageView.updatePositionOnParent(grid.timerPosition)

        // Hidden until handleTimer finds a timed item.
        imageView.visibility = View.GONE

        // Bound to viewLifecycleOwner, so timer updates stop when the view is destroyed.
        examViewModel.sceneTimer.state.observe(viewLifecycleOwner, Observer { state ->
            when (state) {
                is Timer.TimerState.Ticking -> requireView().findViewById<TimerView>(R.id.timer).let { timerView ->
                    timerView.progress = state.progress
                    // invalidate redraws the timer with the new progress.
                    timerView.invalidate()
                }
                is Timer.TimerState.Stopped -> requireView().findViewById<TimerView>(R.id.timer).reset()
                is Timer.TimerState.TimeUp -> {
                    // TimeUp carries its scene id; an alert shows only if that scene is still on
                    // the scene pager, otherwise the timer is just stopped.
                    examViewModel.exam?.scenes?.also { scenes ->
                        val currentItem = requireView().findViewById<ViewPager2>(R.id.scenePager).currentItem
                        val currentSceneId = scenes[currentItem].id
                        if (currentSceneId == state.sceneId) {
                            // Any open alert is replaced, since this time-up alert must be the one
                            // the user sees.
                            if (dialog != null) {
                                dialog?.dismissSilently()
                            }

                            // Not cancelable, so only the positive button dismisses it, and
                            // dismissal always advances past the timed-out scene.
                            dialog = alert(messageRes = R.string.time_alert_message, titleRes = R.string.time_over, block = { val dialog = this
                                dialog.dismissOnPositiveClick()
                                dialog.doOnDismiss {
                                    this@ExamFragment.dialog = null
                                    onNextScene(sceneId = state.sceneId)
                                }
                            }, cancelable = false)
                        } else {
                            examViewModel.stopTimer()
                        }
                    }
                }
            }
        })
    }

    /**
     * Both pagers share this setup; with user input disabled, pages change only through
     * setCurrentItem or currentItem in this code.
     */
    private fun preparePager(pager: ViewPager2): ViewPager2 {
        pager.updateSize(grid.size)
        pager.isUserInputEnabled = false
        // The page transformer comes from Koin at each call.
        pager.setPageTransformer(getKoin().get<AlphaValuedPageTransformer>())
        // keepScreenOn keeps the display awake while the pager is on screen.
        pager.keepScreenOn = true

        return pager
    }

    /**
     * Attaches adapters, then restores progress: the items pager moves one past the last answered
     * item, e.g. last item at position 3 of 10 gives 4, while position 9 stays at 9 by the min.
     * Returns the found position or null.
     */
    private fun ensureWithData(): Int? {
        val exam = examViewModel.exam ?: return null

        itemAdapter = SceneItemAdapter(exam = exam, lifecycleOwner = viewLifecycleOwner, listener = this)

        val sceneAdapter = SceneAdapter(exam = exam)

        requireView().findViewById<ViewPager2>(R.id.itemsPager).adapter = itemAdapter
        requireView().findViewById<ViewPager2>(R.id.scenePager).adapter = sceneAdapter

        // Without a last item id both pagers stay at their first page.
        val lastItemId = examViewModel.lastItemId ?: return null

        // A negative position means the item was not found and restores nothing.
        @Suppress("SENSELESS_COMPARISON")
        val position = itemAdapter?.getPositionFor(itemId = lastItemId)?.takeIf { it >= 0 } ?: return null

        val nextPosition = Math.min(itemAdapter!!.itemCount - 1, position + 1)

        // The scene pager's target is the scene adapter's position for the id of the item being
        // restored.
        val sceneId = sceneAdapter.getPositionFor(itemId = itemAdapter!!.getItemId(nextPosition).toString())

        if (sceneId != null && sceneId >= 0) {
            // Moves without animation, before the items pager, so onItemVisibleToUser reads the
            // matching scene from the scene pager.
            requireView().findViewById<ViewPager2>(R.id.scenePager).setCurrentItem(sceneId, false)
        }

        requireView().findViewById<ViewPager2>(R.id.itemsPager).setCurrentItem(nextPosition, false)

        return position
    }

    /**
     * Both pagers show only in landscape and are gone in any other orientation.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        val isInLandscapeMode = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE

        requireView().findViewById<ViewPager2>(R.id.scenePager).visibility = if (isInLandscapeMode) View.VISIBLE else View.GONE
        requireView().findViewById<ViewPager2>(R.id.itemsPager).visibility = if (isInLandscapeMode) View.VISIBLE else View.GONE
    }

    /**
     * The scene is read from the scene pager's current page, so hint and timer are right only
     * while both pagers are in step.
     */
    override fun onItemVisibleToUser(position: Int) {
        val scenes = examViewModel.exam?.scenes ?: return

        val currentItem = requireView().findViewById<ViewPager2>(R.id.scenePager).currentItem
        val scene = scenes[currentItem]

        handleHint(scene = scene, itemPosition = position)
        handleTimer(scene = scene, itemPosition = position)
    }

    private fun handleHint(scene: Scene, itemPosition: Int) {
        // hiding hint show
        requireView().findViewById<TextView>(R.id.hint_text).apply {
            // The hint text closes on every new item, so an opened hint does not carry over.
            visibility = View.GONE
        }

        // The item's hint takes priority over the scene's; it shows only if non-blank and the
        // scene or the item requires a hint.
        val hint = itemAdapter?.hint(position = itemPosition) ?: scene.options.hint
        val show = !hint.isNullOrBlank() && (scene.hintRequired || itemAdapter?.hintRequired(position = itemPosition) == true)

        if (show) {
            requireView().findViewById<ImageView>(R.id.hint_icon).apply {
                // Clears the icon's pressed look left from the previous item.
                isPressed = false
            }

            requireView().findViewById<RelativeLayout>(R.id.hint).apply {
                visibility = View.VISIBLE
            }
            requireView().findViewById<TextView>(R.id.hint_text).apply {
                text = hint
            }
        } else {
            requireView().findViewById<RelativeLayout>(R.id.hint).apply {
                visibility = View.GONE
            }
            requireView().findViewById<TextView>(R.id.hint_text).apply {
                text = null
            }
        }
    }

    private fun handleTimer(scene: Scene, itemPosition: Int) {
        // Reset on every item before deciding whether the timer applies.
        requireView().findViewById<TimerView>(R.id.timer).reset()

        // A timer needs both a scene time limit and the adapter saying this item is timed;
        // otherwise a running timer is stopped below.
        if (scene.timeLimit != null && itemAdapter?.timerRequired(scene = scene, position = itemPosition) == true) {
            requireView().findViewById<TimerView>(R.id.timer).apply {
                visibility = View.VISIBLE
                // The scene's limit is multiplied by 1000, so 30 becomes 30000.
                timeLimit = (scene.timeLimit ?: 0) * 1000
                // current is the item's place among the scene's timed items and total is how many
                // there are; both go into the label.
                val current = examViewModel.findTimePositionOfItem(scene = scene, itemId = itemAdapter?.getItemId(itemPosition).toString())
                val total = examViewModel.findNumberOfItemsThatNeedsTimer(scene = scene)
                text = getString(R.string.timer_count, current.toString(), total.toString())

                // The first timed item starts a fresh timer; a later one resumes a stopped timer,
                // e.g. returning to item 2 of 3 after a pause. A current of -1 does neither.
                if (!examViewModel.sceneTimer.isRunning() && current == 1) {
                    examViewModel.startTimer(scene = scene)
                } else if (!examViewModel.sceneTimer.isRunning() && current != -1) {
                    examViewModel.resumeTimer(scene = scene)
                }
            }
        } else if (examViewModel.sceneTimer.isRunning()) {
            examViewModel.stopTimer()
        }
    }

    /**
     * Throws when the id is not a scene of this exam; after the last scene it completes the exam
     * instead.
     */
    internal fun onNextScene(sceneId: String) {
        val scenes = examViewModel.exam?.scenes ?: return
        val sceneIndex = scenes.indexOfFirst { it.id == sceneId }

        if (sceneIndex == -1) {
            throw IllegalStateException("Scene with id:$sceneId don't exist on this exam")
        }

        val nextSceneIndex = sceneIndex + 1
        if (scenes.size > nextSceneIndex) {
            val scene = scenes[nextSceneIndex]
            val itemAdapter = itemAdapter ?: return
            // The items pager jumps to the next scene's first item.
            val itemIndex = itemAdapter.indexOf { it.id == scene.items.first().id }

            val currentScene = requireView().findViewById<ViewPager2>(R.id.scenePager).currentItem
            // Moves one page from the scene pager's current page, which equals the scene after
            // sceneId only while that pager shows sceneId, as the time-up check ensures.
            requireView().findViewById<ViewPager2>(R.id.scenePager).currentItem = currentScene + 1
            requireView().findViewById<ViewPager2>(R.id.itemsPager).setCurrentItem(itemIndex, false)
        } else {
            onExamCompleted()
        }
    }

    /**
     * With nextScene, both pagers step forward by one, so the next item must be the next scene's
     * first; on the last scene the exam completes instead. Otherwise only the items pager moves.
     */
    override fun onNextItem(nextScene: Boolean) {
        if (nextScene) {
            val currentScene = requireView().findViewById<ViewPager2>(R.id.scenePager).currentItem
            val itemCount = requireView().findViewById<ViewPager2>(R.id.scenePager).adapter?.itemCount ?: 0
            if (currentScene != itemCount - 1) {
                // Assigning currentItem scrolls with animation, unlike the setCurrentItem(...,
                // false) calls used when restoring.
                requireView().findViewById<ViewPager2>(R.id.scenePager).currentItem = requireView().findViewById<ViewPager2>(R.id.scenePager).currentItem + 1

                val currentItem = requireView().findViewById<ViewPager2>(R.id.itemsPager).currentItem
                requireView().findViewById<ViewPager2>(R.id.itemsPager).currentItem = currentItem + 1
            } else {
                onExamCompleted()
            }
        } else {
            requireView().findViewById<ViewPager2>(R.id.itemsPager).currentItem = requireView().findViewById<ViewPager2>(R.id.itemsPager).currentItem + 1
        }
    }

    /**
     * Opens the modal for an element: scrolled to top, showing the image via Glide with a
     * crossfade or else the element's text value.
     */
    override fun onModalClick(element: Element) {
        requireView().findViewById<ScrollView>(R.id.modal_text_scroll).scrollTo(0, 0)

        requireView().findViewById<ScrollView>(R.id.modal_text_scroll).visibility = View.VISIBLE

        if (element.isImage) {
            requireView().findViewById<ImageView>(R.id.modal_image).visibility = View.VISIBLE

            Glide.with(requireView().findViewById<ImageView>(R.id.modal_image))
                .load(element.downloadedUrl)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(requireView().findViewById<ImageView>(R.id.modal_image))
        } else if (element.hasValue) {
            requireView().findViewById<TextView>(R.id.modal_text).apply {
                text = element.value
            }
        }

        requireView().findViewById<View>(R.id.modal).revealAppearFrom(requireView().findViewById<ImageView>(R.id.modal_close))

        // A visible timer is made INVISIBLE, not GONE, so the close animation can bring it back.
        requireView().findViewById<TimerView>(R.id.timer).let { if (it.visibility == View.VISIBLE) it.visibility = View.INVISIBLE }
    }

    override fun onSimpleAnswer(itemId: String, value: String) {
        // Simple answers are wrapped in ApiSimpleValue before submitting.
        createAndInsertNewAnswer(itemId = itemId, value = ApiSimpleValue(value = value), type = Answer.Type.SIMPLE)
    }

    override fun onPairsAnswer(itemId: String, value: List<Pair<String, String>>) {
        // Pair answers are wrapped in ApiPairs.
        createAndInsertNewAnswer(itemId = itemId, value = ApiPairs(args = value), type = Answer.Type.PAIRS)
    }

    /**
     * Audio answers carry the recorded file path; a missing file drops the answer without
     * submitting.
     */
    override fun onAudioAnswer(itemId: String, value: String) {
        if (!File(value).exists()) {
            return
        }

        createAndInsertNewAnswer(itemId = itemId, value = value, type = Answer.Type.AUDIO)
    }

    /**
     * Maps submit states to the UI: a progress alert while in progress, and on error a retry alert
     * plus re-enabling next on the current item.
     */
    internal fun onNewAnswerState(state: ExamViewModel.AnswerSubmitState) {
        when (state) {
            is ExamViewModel.AnswerSubmitState.InProgress -> showProgressDialogForAnswer(display = true)
            is ExamViewModel.AnswerSubmitState.Error -> {
                showProgressDialogForAnswer(display = false)
                showRetryDialog(answer = state.answer)

                itemAdapter?.enableNext(position = requireView().findViewById<ViewPager2>(R.id.itemsPager).currentItem)
            }
            is ExamViewModel.AnswerSubmitState.Success -> {
                showProgressDialogForAnswer(display = false)

                // On success the adapter is told which item, the items pager's current one, got
                // its answer accepted.
                itemAdapter?.onAnswerSuccess(position = requireView().findViewById<ViewPager2>(R.id.itemsPager).currentItem)
            }
            is ExamViewModel.AnswerSubmitState.Nothing -> {
            }
        }
    }

    /**
     * Replaces any open alert; the positive button resubmits the same Answer through the view
     * model.
     */
    private fun showRetryDialog(answer: Answer<*>) {
        dialog?.apply {
            dismiss()
        }

        dialog = alert(messageRes = R.string.answer_try_message, titleRes = R.string.answer_retry_title, cancelable = false, block = { val dialog = this
            dialog.doOnPositiveClick {
                examViewModel.retryAnswer(answer = answer)
            }
        })
    }

    /**
     * Returns without submitting if the exam, assessment, session id or current scene is missing;
     * getOrNull keeps an out-of-range page from throwing.
     */
    private fun <T> createAndInsertNewAnswer(itemId: String,
                                             value: T,
                                             type: Answer.Type) {
        val exam = examViewModel.exam ?: return
        val session = examViewModel.assessment.value ?: return
        val sessionId = session.id ?: return
        val sceneId = exam.scenes.getOrNull(requireView().findViewById<ViewPager2>(R.id.scenePager).currentItem)?.id ?: return

        // New answers start with id 0 and PENDING status; the scene comes from the scene pager's
        // current page.
        val answer = Answer(
                id = 0L,
                itemId = itemId,
                sceneId = sceneId,
                examId = exam.id,
                examSessionId = sessionId,
                type = type,
                value = value,
                status = Answer.STATUS.PENDING
        )

        // The outcome arrives later through answerStatusObserver.
        examViewModel.answer(answer = answer)
    }

    /**
     * Every state change first drops the current alert, so at most one alert remains; false leaves
     * none.
     */
    private fun showProgressDialogForAnswer(display: Boolean) {
        dialog?.apply {
            dismiss()
        }
        dialog = null

        if (display) {
            dialog = alert(messageRes = R.string.progress_message, titleRes = R.string.answer_progress_title, cancelable = false)
        }
    }

    private fun onExamCompleted() {
        // Observing before examFinish ensures the result is delivered here.
        examViewModel.finishExamData.observe(viewLifecycleOwner, finishExamObserver)
        examViewModel.examFinish()
    }

    /**
     * A null or unknown result shows a non-cancelable finishing alert; Error shows an error alert;
     * Success navigates to the result screen.
     */
    fun finishExam(result: Result<*>?) {
        dialog?.dismiss()
        dialog = null

        when (result) {
            is Result.Error -> dialog = alert(messageRes = R.string.exam_finish_common_error)
            is Result.Success -> {
                // Navigation is posted to the view's queue and skipped if the assessment is gone
                // by then.
                view?.post {
                    val session = examViewModel.assessment.value ?: return@post
                    Firebase.analytics.logEvent(Constants.AnalyticsEvent.EXAM_ENDED.key) {
                        param("exam_name", session.exam.name)
                    }

                    // The navigation argument carries the session with its exam's scene list
                    // emptied.
                    val navSession = session.copy(exam = session.exam.copy(scenes = emptyList()))
                    findNavController().navigate(ExamFragmentDirections.actionExamFragmentToExamResultFragment(navSession))
                }

                // Runs right away, before the posted navigation.
                refreshExamSessionsListener?.onRefreshAssessmentList()
            }
            else -> dialog = alert(message = getString(R.string.exam_finishing_exam), cancelable = false)
        }
    }
}
