/*
 * Drives one exam session: it loads the full exam, downloads its assets while reporting progress,
 * starts and finishes the session, submits answers and controls a per-scene timer. getFullExam
 * puts the fetched exam into assessment and then either starts downloadAssets or sets viewState to
 * an alert or to success. examStart and examFinish publish their results through startExamData and
 * finishExamData, whose observers copy each returned session into assessment while keeping the
 * loaded exam. assessment must already hold a session before any of these are called, because
 * every path reads its status, id or exam.
 */
package me.belravik.excellence.assessmentandroid.exam.download

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

import org.apache.commons.io.FileUtils
import org.koin.core.KoinComponent
import org.koin.core.inject

import me.belravik.excellence.assessmentandroid.R
import me.belravik.excellence.assessmentandroid.core.DispatcherProvider
import me.belravik.excellence.assessmentandroid.core.constans.Constants
import me.belravik.excellence.assessmentandroid.core.data.Result
import me.belravik.excellence.assessmentandroid.core.ext.getString
import me.belravik.excellence.assessmentandroid.core.file.FileHelper
import me.belravik.excellence.assessmentandroid.core.file.NotEnoughStorageException
import me.belravik.excellence.assessmentandroid.exam.Timer
import me.belravik.excellence.assessmentandroid.exam.download.data.DownloadExamRepository
import me.belravik.excellence.assessmentandroid.exam.download.data.DownloadExamViewState
import me.belravik.excellence.assessmentandroid.exam.entity.Answer
import me.belravik.excellence.assessmentandroid.exam.entity.Element
import me.belravik.excellence.assessmentandroid.exam.entity.Item
import me.belravik.excellence.assessmentandroid.exam.entity.Scene
import me.belravik.excellence.assessmentandroid.exam.repository.ExamRepository
import me.belravik.excellence.assessmentandroid.exam_session.entity.ExamSession
import me.belravik.excellence.assessmentandroid.exam_session.repository.ExamSessionRepository

class ExamViewModel : ViewModel(), KoinComponent {
    private companion object {
        private val TAG = ExamViewModel::class.java.simpleName
        const val GENERIC = "generic"
        const val TUTORIAL = "tutorial"
    }

    /**
     * Holds the running asset download; it is non-null only while that download is active, and
     * getFullExam, cancelDownloading and the completion callback clear it.
     */
    private var disposable: Disposable? = null
    /**
     * Set only after the server accepts an answer.
     */
    var lastItemId: String? = null
    private val downloadingStateFactory: DownloadExamViewState.Factory by inject()
    var viewState: MutableLiveData<DownloadExamViewState> =
        MutableLiveData(downloadingStateFactory.initState())
    val assessment: MutableLiveData<ExamSession> = MutableLiveData()
    val sceneTimer: Timer by inject()
    private val examRepo: ExamRepository by inject()
    private val examSessionRepo: ExamSessionRepository by inject()
    private val fileHelper: FileHelper by inject()
    private val dispatchers: DispatcherProvider by inject()
    private val answerState = MutableLiveData<AnswerSubmitState>(AnswerSubmitState.Nothing)
    private val repository: DownloadExamRepository by inject()
    val startExamData = MutableLiveData<Result<ExamSession>>()
    val finishExamData = MutableLiveData<Result<ExamSession>>()


    /**
     * Null until assessment holds a session with an exam.
     */
    val exam get() = assessment.value?.exam

    /**
     * These observers are registered with observeForever, so they receive every value, including
     * the null that clears a previous result, which copyResultDataToAssessment ignores.
     */
    init {
        startExamData.observeForever(Observer { result: Result<ExamSession>? ->
            copyResultDataToAssessment(result)
        })
        finishExamData.observeForever(Observer { result: Result<ExamSession>? ->
            copyResultDataToAssessment(result)
            // Only a successful finish deletes the exam's local files.
            if (result is Result.Success) {
                fileHelper.removeAllExamFiles(result.data.exam.id)
            }
        })
    }

    /**
     * Clears the previous result first, then follows one of three cases: a PENDING session with an
     * id is started on the io dispatcher; a STARTED session is reported back at once as success;
     * anything else is an error. For example, a PENDING session whose id is empty falls through to
     * the error.
     */
    fun examStart() {
        startExamData.value = null
        val assessmentId = assessment.value?.id
        if (assessment.value?.status == ExamSession.Status.PENDING && !assessmentId.isNullOrEmpty()) {
            viewModelScope.launch(dispatchers.io) {
                val result: Result<ExamSession> = examSessionRepo.start(assessmentId)
                startExamData.postValue(result)
                if (result is Result.Success) {
                    // The analytics event is logged only on success and only when the exam has a
                    // name.
                    exam?.name?.let {
                        Firebase.analytics.logEvent(
                            Constants.AnalyticsEvent.EXAM_STARTED.key
                        ) {
                            param("exam_name", it)
                        }
                    }
                }
            }
        } else if (assessment.value?.status == ExamSession.Status.STARTED) {
            val session = assessment.value
            if (session != null) {
                startExamData.value = Result.Success(session)
            }
        } else {
            startExamData.value =
                Result.Error(IllegalStateException("Exam session can't be found"))
        }
    }

    fun examFinish() {
        val assessmentId = exam?.id
        val sessionId = assessment.value?.id

        // Both the exam id and the session id must be non-empty, but only the session id is sent
        // to the repository.
        if (assessment.value?.status == ExamSession.Status.STARTED && !assessmentId.isNullOrEmpty() && !sessionId.isNullOrEmpty()) {
            finishExamData.value = null
            viewModelScope.launch(dispatchers.io) {
                val result = examSessionRepo.finish(sessionId)
                finishExamData.postValue(result)
            }
        } else {
            finishExamData.value =
                Result.Error(IllegalStateException("Exam session can't be found"))
        }
    }

    /**
     * Keeps the already loaded exam and takes every other field from the server's session. If
     * assessment has no exam yet, nothing is changed.
     */
    private fun copyResultDataToAssessment(result: Result<ExamSession>?) {
        if (result !is Result.Success) return
        assessment.value?.exam?.let {
            assessment.value = result.data.copy(exam = it)
        }
    }

    fun subscribeToAnswerState(
        lifecycleOwner: LifecycleOwner,
        observer: Observer<AnswerSubmitState>
    ) {
        // LiveData hands its latest value to a new observer. Resetting to Nothing stops a new
        // screen from receiving a stale Success or Error from an earlier submission.
        answerState.value = AnswerSubmitState.Nothing
        answerState.observe(lifecycleOwner, observer)
    }

    fun answer(answer: Answer<*>) {
        answerState.value = AnswerSubmitState.InProgress
        submitAnswer(answer)
    }

    fun retryAnswer(answer: Answer<*>) {
        answerState.value = AnswerSubmitState.InProgress
        submitAnswer(answer)
    }

    /**
     * The timer is stopped before the request and resumed on the main dispatcher only on success.
     * After an error it stays stopped until the caller retries or restarts it.
     */
    private fun submitAnswer(answer: Answer<*>) {
        sceneTimer.stopTimer()

        viewModelScope.launch(dispatchers.io) {
            val result = examRepo.answer(answer)
            if (result is Result.Success) {
                // The Success state carries a copy of the answer marked SENT. The Error state
                // keeps the original answer so it can be passed to retryAnswer.
                answerState.postValue(AnswerSubmitState.Success(answer.copy(status = Answer.STATUS.SENT)))
                viewModelScope.launch(dispatchers.main) {
                    sceneTimer.resumeTimer()
                }
                lastItemId = answer.itemId
            } else if (result is Result.Error) {
                answerState.postValue(AnswerSubmitState.Error(answer))
            }
        }
    }

    /**
     * Disposes any running download and resets viewState before fetching. When assets are needed
     * but downloading is not yet allowed, the alert shows a size rounded down by commons-io, so
     * 1572864 bytes is shown as "1 MB". When no assets are needed, the result is success at once.
     */
    fun getFullExam(examId: String, updateAt: String) {
        disposable?.dispose()
        viewState.value = downloadingStateFactory.initState()
        viewModelScope.launch(dispatchers.io) {
            val result = repository.getFullExam(examId, updateAt)
            if (result is Result.Success) {
                assessment.postValue(assessment.value?.copy(exam = result.data))
                if (fileHelper.needToDownloadAssets(result.data)) {
                    if (result.data.allowDownloading) {
                        viewModelScope.launch(dispatchers.main) {
                            downloadAssets()
                        }
                    } else {
                        val downloadSize =
                            FileUtils.byteCountToDisplaySize(result.data.downloadSize)
                        viewState.postValue(downloadingStateFactory.alert(downloadSize))
                    }
                } else {
                    viewState.postValue(downloadingStateFactory.success())
                }
            } else if (result is Result.Error) {
                handleApiError(result)
            }
        }
    }

    /**
     * Returns the 1-based position of the item among the scene's timed items, sorted by order. For
     * example, with C (order 1, timed), A (order 2, "generic") and B (order 3, timed), B gives 2
     * and A gives 0. An id that is not in the scene gives -1.
     */
    fun findTimePositionOfItem(scene: Scene, itemId: String): Int {
        val item = scene.items.find { it.id == itemId }
        var position = -1
        if (item != null) {
            for ((index, i) in findItemsThatNeedTimer(scene).withIndex()) {
                if (i.id == item.id) {
                    position = index
                    break
                }
            }
            position += 1 // we need order number of item. It starts with 1
        }
        return position
    }

    private fun findItemsThatNeedTimer(scene: Scene): List<Item> {
        return scene.items.filter {
            needsTimer(it)
        }.sortedBy {
            it.order
        }
    }

    fun findNumberOfItemsThatNeedsTimer(scene: Scene): Int {
        return findItemsThatNeedTimer(scene).size
    }

    /**
     * Only "tutorial" and "generic" items are untimed. Any other type, including an unknown one,
     * counts as timed.
     */
    private fun needsTimer(item: Item): Boolean {
        return when (item.itemType) {
            "tutorial" -> false
            "generic" -> false
            else -> true
        }
    }

    fun startTimer(scene: Scene) {
        sceneTimer.startTimer(scene)
    }

    fun resumeTimer(scene: Scene) {
        // Resumes a stopped timer of this scene where it stopped, and otherwise starts a fresh one for the scene.
        if (!sceneTimer.isRunning() && sceneTimer.scene?.id == scene.id) {
            sceneTimer.resumeTimer()
        } else {
            sceneTimer.startTimer(scene)
        }
    }

    /**
     * Stops the timer only when it is running.
     */
    fun stopTimer() {
        if (sceneTimer.isRunning()) {
            sceneTimer.stopTimer()
        }
    }

    /**
     * Nothing means idle and InProgress means a request is pending. Error and Success carry the
     * answer that the screen needs next.
     */
    sealed class AnswerSubmitState {
        object InProgress : AnswerSubmitState()
        class Error(val answer: Answer<*>) : AnswerSubmitState()
        class Success(val answer: Answer<*>) : AnswerSubmitState()
        object Nothing : AnswerSubmitState()
    }

    /*
    Assets downloading
     */
    fun downloadAssets() {
        // Does nothing when no exam is loaded.
        exam?.let { exam ->

            if (!exam.allowDownloading) {
                // Records on the server that downloading is allowed. This call is not awaited, so
                // the download goes ahead whether or not it succeeds.
                viewModelScope.launch(dispatchers.io) {
                    repository.allowExamAssetsDownloading(exam.id)
                }
            }

            // Progress starts at 0 out of the full asset count, even though assets that are
            // already downloaded are skipped later.
            viewState.value = downloadingStateFactory.progress(0, exam.examAssetList.size)
            disposable?.dispose()
            // Dirty files are cleared once, then free space is checked. After that, each asset
            // that still needs downloading is copied one at a time on an io thread and recorded in
            // the repository. Any exception thrown along the way ends the whole stream in the
            // error callback.
            disposable = Observable
                .fromCallable {
                    fileHelper.removeAllDirtyFiles(exam.id)
                }
                .subscribeOn(Schedulers.io())
                .doOnNext { fileHelper.checkAvailableSpace(exam) }
                .flatMapIterable { exam.examAssetList }
                .filter { fileHelper.needToDownloadAsset(it, exam.id) }
                .map { element: Element ->
                    requireNotNull(element.assetUrl) { "Asset url was not set" }
                    val newName: String = fileHelper.copyExamAsset(element.assetUrl, exam.id)
                    // The element is updated in place before the repository records the new name.
                    element.downloadedUrl = newName
                    // The map step is synchronous, so runBlocking waits for the repository. The
                    // element it returns, which must have downloadedUrl set, is what gets emitted.
                    runBlocking {
                        repository.updateElement(element, newName, exam.id)
                            .also { e ->
                                requireNotNull(e.downloadedUrl) { "Element was not updated" }
                            }
                    }
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        // Progress is the asset's 0-based index in the full list, not a count of
                        // finished downloads. With 5 assets of which the first 3 are already
                        // present, downloading the fourth reports 3 of 5.
                        var position = exam.examAssetList.indexOfFirst { asset ->
                            asset.assetUrl == it.assetUrl
                        }
                        viewState.value =
                            downloadingStateFactory.progress(position, exam.examAssetList.size)
                    },
                    {
                        // The error state is set first. cancelDownloading then disposes the
                        // subscription and, because disposable is still set at that point, logs a
                        // cancellation event.
                        viewState.postValue(downloadingStateFactory.error(describeException(it)))
                        cancelDownloading()
                    },
                    {
                        // Clearing disposable here means a later cancelDownloading, such as from
                        // onCleared, logs no cancellation.
                        disposable = null
                        viewState.postValue(downloadingStateFactory.success())
                        Firebase.analytics.logEvent(
                            Constants.AnalyticsEvent.EXAM_DOWNLOADED.key
                        ) {
                            param("exam_name", exam.name)
                        }
                    }
                )
        }
    }

    /**
     * Only storage errors show their own message; every other error shows the generic one.
     */
    private fun describeException(e: Throwable): String? {
        return when (e) {
            is NotEnoughStorageException -> e.message
            else -> getString(R.string.common_error_message)
        }
    }

    /**
     * The error's details are not used; the screen always gets the generic message.
     */
    private fun handleApiError(error: Result.Error) {
        viewState.postValue(downloadingStateFactory.error(getString(R.string.common_error_message)))
    }

    override fun onCleared() {
        super.onCleared()
        cancelDownloading()
    }

    /**
     * Does nothing when no download is running. Otherwise it disposes the download and logs the
     * cancellation under the exam's name, if the exam has one.
     */
    fun cancelDownloading() {
        disposable?.let {
            it.dispose()
            disposable = null
            exam?.name?.let {
                Firebase.analytics.logEvent(
                    Constants.AnalyticsEvent.EXAM_DOWNLOAD_CANCELLED.key
                ) {
                    param("exam_name", it)
                }
            }
        }
    }
}
