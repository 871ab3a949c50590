/*
 * Builds the interactive part of one exam item. It walks the item's elements, asks a SceneInflater
 * for a view for each one, and hands each view to a lazily created ItemTask that handles one kind
 * of interaction. Every task made through alsoAttach joins an insertion-ordered set and reports
 * completion back, so the handler can recompute whole-item completeness and call the caller's
 * complete or unComplete callback. Register the doOn callbacks before inflateElements, because
 * inflation ends with a completeness check that fires one of them at once.
 */
package me.belravik.excellence.assessmentandroid.exam.task

import me.belravik.excellence.assessmentandroid.exam.entity.AudioElement
import me.belravik.excellence.assessmentandroid.exam.entity.BackgroundAudio
import me.belravik.excellence.assessmentandroid.exam.entity.BagOfWordsElement
import me.belravik.excellence.assessmentandroid.exam.entity.ChoiceOfSetElement
import me.belravik.excellence.assessmentandroid.exam.entity.ChoiceOfSetTextElement
import me.belravik.excellence.assessmentandroid.exam.entity.DialogElement
import me.belravik.excellence.assessmentandroid.exam.entity.Element
import me.belravik.excellence.assessmentandroid.exam.entity.ImageChoiceElement
import me.belravik.excellence.assessmentandroid.exam.entity.ImageElement
import me.belravik.excellence.assessmentandroid.exam.entity.Item
import me.belravik.excellence.assessmentandroid.exam.entity.PositionalElement
import me.belravik.excellence.assessmentandroid.exam.entity.RecordElement
import me.belravik.excellence.assessmentandroid.exam.entity.RepoElement
import me.belravik.excellence.assessmentandroid.exam.entity.TextChoiceElement
import me.belravik.excellence.assessmentandroid.exam.entity.TextWithBlanksElement
import me.belravik.excellence.assessmentandroid.exam.entity.Theme
import me.belravik.excellence.assessmentandroid.exam.entity.VideoElement

import org.koin.core.KoinComponent

/**
 * examId is passed on to the recording task, and theme is passed to every text, dialog and
 * matching inflation.
 */
class ItemTaskHandler(
    val examId: String,
    val sceneId:String,
    val item: Item,
    private val theme: Theme
) : KoinComponent {

    /**
     * Holds the tasks in creation order, which is the order pause, restart, answers and auto-play
     * walk them. Each lazy provider runs at most once, so each task kind appears at most once.
     */
    private val set = LinkedHashSet<ItemTask>()

    /**
     * Both flags are false until some task exists, because any on an empty set is false.
     */
    val hintRequired: Boolean
        get() = set.any { it.hintRequired }

    val timerRequired: Boolean
        get() = set.any { it.timerRequired }

    /**
     * Callbacks start as no-ops, so events that arrive before a handler is registered do nothing.
     */
    private var complete: () -> Unit = {}
    private var unComplete: () -> Unit = {}
    private var showModal: (Element) -> Unit = {}
    private var onSimpleAnswer: (String, String) -> Unit = { _, _ -> }
    private var onPairsAnswer: (String, List<Pair<String, String>>) -> Unit = { _, _ -> }
    private var onAudioAnswer: (String, String) -> Unit = { _, _ -> }
    private var enableNext: () -> Unit = {}

    /**
     * A task is created and attached only when an element first touches it. The set therefore
     * holds only the task kinds this item uses, which the completeness and auto-play logic rely
     * on.
     */
    private val dragAndDrop by lazy { provideDragAndDrop() }
    private val imageVideo by lazy { provideVideo() }
    private val tapToChoice by lazy { provideTapToChoice() }
    private val recorder by lazy { provideRecorder() }
    private val pairsMatching by lazy { providePairsMatching() }
    private val textOrder by lazy { provideTextOrder() }
    private val textWithBlanks by lazy { provideTextWithBlanks() }
    private val backgroundAudio by lazy { provideBackgroundAudio() }
    private val audioButton by lazy { provideVoice() }

    fun inflateElements(scene: SceneInflater) {
        // The matching view is set before any queued choice is added to pairsMatching.
        if (item.hasPairs) pairsMatching.matchingView = scene.inflateMatchingView(theme)
        // Interactive elements are inflated only after all static elements
        val inflaterQueue = mutableListOf<() -> Unit>()
        // Each element takes the first matching branch. For example, an asset image is inflated as
        // a plain image even if it could also count as a choice.
        item.elements.forEach {
            when {
                it.isAssetImage -> scene.inflateImage(it as ImageElement)
                // The routing of a choice depends on the item first. If the item has a repo, every
                // choice goes to drag and drop, even one that is also a choice of set. Otherwise a
                // choice of set goes to pairs matching, then text-with-blanks items take choices.
                // Anything left goes to tap-to-choice, as an image if it has an asset url and as
                // text if not.
                it.isChoice -> {
                    when {
                        item.hasRepo -> {
                            inflaterQueue.add {
                                val view = when {
                                    it.isChoiceImage -> scene.inflateImage(it as ImageElement)
                                    else -> scene.inflateTextChoice(
                                        it as TextChoiceElement,
                                        theme
                                    )
                                }
                                dragAndDrop.addChoice(it to view)
                            }
                        }
                        it.isChoiceOfSet -> {
                            inflaterQueue.add {
                                val view = when {
                                    it.isImage -> scene.inflateImage(it as ImageElement)
                                    else -> scene.inflateTextChoiceOfSet(
                                        it as ChoiceOfSetTextElement,
                                        theme
                                    )
                                }
                                pairsMatching.addChoice(it as ChoiceOfSetElement, view)
                            }
                        }
                        item.hasTextWithBlanks -> {
                            inflaterQueue.add { textWithBlanks.addChoice(it to scene.inflateTextChoice(it as TextChoiceElement, theme)) }
                        }
                        it.hasAssetUrl -> inflaterQueue.add { tapToChoice.addChoice(it to scene.inflateImageChoice(it as ImageChoiceElement)) }
                        else -> inflaterQueue.add { tapToChoice.addChoice(it to scene.inflateTextChoice(it as TextChoiceElement, theme)) }
                    }
                }
                it.isRepo -> inflaterQueue.add { dragAndDrop.addRepo(it to scene.inflateRepo(it as RepoElement)) }
                // Videos, dialogs and background audio are inflated at once in this first pass
                // rather than queued.
                it.isVideo -> {
                    val view = scene.inflateVideo(it as VideoElement)
                    imageVideo.addVideo(it to view)
                }
                it.isDialog -> scene.inflateDialog(it as DialogElement,theme)
                // If no player view comes back, the background audio task is never created. The
                // video-only completeness rule then does not apply.
                it.isBackgroundAudio -> scene.addBackgroundAudio(it as BackgroundAudio)?.let { playerView -> backgroundAudio.addPlayer(playerView) }
                it.isAudioButton -> inflaterQueue.add { audioButton.addButton(it to scene.inflateAudioButton(it as AudioElement)) }
                it.isRecorder -> inflaterQueue.add { recorder.addRecorder(it to scene.inflateRecorder(it as RecordElement)) }
                // The listener reads showModal when clicked, so it uses whichever handler was
                // registered last.
                it.isModal -> inflaterQueue.add { scene.inflateModalIcon(it as PositionalElement).setOnClickListener { _ -> showModal(it) } }
                it.isTextBoxDrop -> inflaterQueue.add { textOrder.addTextBoxDrop(it to scene.inflateTextOrder(it as BagOfWordsElement)) }
                it.isBagOfWords -> inflaterQueue.add { textOrder.addBagOfWords(it to scene.inflateTextOrder(it as BagOfWordsElement)) }
                it.isTextWithBlanks -> inflaterQueue.add { textWithBlanks.addTextWithBlanks(it to scene.inflateTextWithBlanks(it as TextWithBlanksElement, theme)) }
            }
        }
        // Queued inflations run in element order after every static element exists.
        inflaterQueue.forEach { it() }
        // With no tasks at all the set is empty, so this reports the item as complete.
        checkCompleteness()
    }

    fun pause() = set.forEach(ItemTask::onPause)

    fun restart() = set.forEach(ItemTask::onRestart)

    fun clearData() = set.forEach(ItemTask::clearData)

    /**
     * Each doOn setter replaces the previous handler; only one handler is kept per event.
     */
    fun doOnComplete(block: () -> Unit = {}) {
        this.complete = block
    }

    fun doOnEnableNext(block: () -> Unit) {
        this.enableNext = block
    }

    fun doOnUnComplete(block: () -> Unit = {}) {
        this.unComplete = block
    }

    fun doOnSimpleAnswer(block: (String, String) -> Unit) {
        this.onSimpleAnswer = block
    }

    fun doOnPairsAnswer(block: (String, List<Pair<String, String>>) -> Unit) {
        this.onPairsAnswer = block
    }

    fun doOnAudioAnswer(block: (String, String) -> Unit) {
        this.onAudioAnswer = block
    }

    fun doOnModalClick(block: (Element) -> Unit = {}) {
        showModal = block
    }

    /**
     * Only tasks that are both valid and completed report. One task can forward several answer
     * kinds, each sent separately with the item id.
     */
    fun processAnswers() {
        set.forEach {
            if (it.isValid() && it.completed) {
                it.simpleAnswer?.let { onSimpleAnswer(item.id, it) }
                it.pairsAnswer?.let { onPairsAnswer(item.id, it) }
                it.audioAnswer?.let { onAudioAnswer(item.id, it) }
            }
        }
    }

    /**
     * Runs after inflation and whenever a task reports completion. If the item has both video and
     * background audio, only the video decides. For example, with the video finished and the
     * background audio not, complete() is still called. Otherwise every valid task must be
     * completed, and tasks that are not valid are skipped.
     */
    private fun checkCompleteness() {
        val videos = getVideosIfContainsAlsoBackgroundAudio()
        if (videos.isNotEmpty()) {
            videos.forEach {
                if (it.isValid() && !it.completed) {
                    unComplete()
                    return
                }
            }
            complete()
        } else {
            set.forEach {
                if (it.isValid() && !it.completed) {
                    unComplete()
                    return
                }
            }
            complete()
        }
    }

    /**
     * Returns an empty list unless a background audio task exists too. An empty list sends
     * checkCompleteness to the all-tasks path.
     */
    private fun getVideosIfContainsAlsoBackgroundAudio(): List<VideoItemTask> {
        return set.filterIsInstance<VideoItemTask>().run {
            val audio = set.filterIsInstance<BackgroundAudioTask>()
            if (isNotEmpty() && audio.isNotEmpty()) {
                this
            } else {
                listOf()
            }
        }
    }

    private fun provideDragAndDrop(): DragAndDropItemTask {
        return alsoAttach(DragAndDropItemTask())
    }

    private fun provideVideo(): VideoItemTask {
        return alsoAttach(VideoItemTask())
    }

    private fun providePairsMatching(): PairsMatchingItemTask {
        return alsoAttach(PairsMatchingItemTask())
    }

    private fun provideTapToChoice(): TapToChoiceItemTask {
        return alsoAttach(TapToChoiceItemTask())
    }

    private fun provideRecorder(): RecordItemTask {
        return alsoAttach(RecordItemTask(examId))
    }

    private fun provideTextOrder(): TextOrderItemTask {
        return alsoAttach(TextOrderItemTask())
    }

    private fun provideTextWithBlanks(): TextWithBlanksItemTask {
        return alsoAttach(TextWithBlanksItemTask())
    }

    private fun provideBackgroundAudio(): BackgroundAudioTask {
        return alsoAttach(BackgroundAudioTask())
    }

    private fun provideVoice(): VoiceAudioTask {
        return alsoAttach(VoiceAudioTask())
    }

    /**
     * A task's completion triggers a full recompute. Its un-completion goes straight to the item's
     * unComplete callback, which is read at call time.
     */
    private fun <T : ItemTask> alsoAttach(task: T): T {
        return task.apply {
            doOnComplete { checkCompleteness() }
            doOnUnComplete { unComplete() }
            set.add(task)
        }
    }

    /**
     * Video and background audio play only if they need to. Voice tasks are prepared before
     * auto-play. Other task kinds are left alone.
     */
    fun autoPlayElements() {
        set.forEach {
            when (it) {
                is VideoItemTask -> it.playVideoIfNeeded()
                is BackgroundAudioTask -> it.playAudioIfNeeded()
                is VoiceAudioTask -> {
                    it.onPrepare(); it.onAutoPlay()
                }
            }
        }
    }

    /**
     * Returns true as soon as any task holds any answer, whether or not it is valid or completed.
     * It returns false when there are no tasks.
     */
    fun hasAnswers(): Boolean {
        var result: Boolean
        set.forEach {
            result = !(it.simpleAnswer == null && it.pairsAnswer == null && it.audioAnswer == null)
            if (result) return true
        }
        return false
    }

    /**
     * Runs the handler set through doOnEnableNext.
     */
    fun onEnableNext() {
        enableNext()
    }
}
