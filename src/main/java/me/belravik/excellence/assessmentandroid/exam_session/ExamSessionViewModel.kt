/*
 * Loads a user's pending or completed exam sessions from the repository on the IO dispatcher and
 * exposes them as loading, success or error states in `state`. Each kind of list is cached, so a
 * new request first shows the cached list as loading. On success the view model logs an analytics
 * event, stores the list and, if highlighting was requested, records the newly appeared session.
 * The UI then calls `getPurchasedPositionAndReset` to get that session's index once.
 */
package me.belravik.excellence.assessmentandroid.exam_session

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import me.belravik.excellence.assessmentandroid.R
import me.belravik.excellence.assessmentandroid.core.DispatcherProvider
import me.belravik.excellence.assessmentandroid.core.constans.Constants
import me.belravik.excellence.assessmentandroid.core.data.LoadingState
import me.belravik.excellence.assessmentandroid.core.data.Result
import me.belravik.excellence.assessmentandroid.core.ext.getString
import me.belravik.excellence.assessmentandroid.core.file.FileHelper
import me.belravik.excellence.assessmentandroid.core.storage.PreferencesHelper
import me.belravik.excellence.assessmentandroid.exam_session.entity.ExamSession
import me.belravik.excellence.assessmentandroid.exam_session.repository.ExamSessionRepository
import org.koin.core.KoinComponent
import org.koin.core.inject

class ExamSessionViewModel : ViewModel(), KoinComponent {

  private val stateFactory: LoadingState.Factory<List<ExamSession>> =
      LoadingState.Factory(
          getString(R.string.exam_session_no_items_title),
      )

  val state: MutableLiveData<LoadingState<List<ExamSession>>> =
      MutableLiveData(stateFactory.init(emptyList()))

  private var requestExamJob: Job? = null
  private var requestPendingAssessments = true
  private var pendingExamSessions: List<ExamSession> = emptyList()
  private var completedExamSessions: List<ExamSession> = emptyList()
  private var highlightNewItems: Boolean = false
  private var purchasedExam: ExamSession? = null

  private val examSessionRepository: ExamSessionRepository by inject()
  private val dispatchers: DispatcherProvider by inject()
  private val fileHelper: FileHelper by inject()
  private val preferences: PreferencesHelper by inject()

  /**
   * Returns the purchased session's index in the current list and clears it, so a second call
   * gives -1. It also returns -1 when nothing was detected, when there is no data, or when the
   * session is not in the list.
   */
  fun getPurchasedPositionAndReset(): Int {
    purchasedExam
        ?.let {
          purchasedExam = null
          state.value?.data?.indexOf(it)
        }
        ?.let {
          return it
        }

    return -1
  }

  fun refreshExamSessions() {
    // Repeats the last request, keeping its pending or completed choice.
    requestExamSessions(requestPendingAssessments)
  }

  /**
   * Arms detection for the next successful fetch and drops any earlier detected session.
   */
  fun requestHighlightNewSession() {
    highlightNewItems = true
    purchasedExam = null
  }

  fun requestExamSessions(pending: Boolean, ignoreError: Boolean = false) {
    requestPendingAssessments = pending
    // The loading state carries the cached list of the chosen kind, and the success branch later
    // compares against it as the old list.
    state.value =
        stateFactory.loading(
            data =
                if (pending) {
                  pendingExamSessions
                } else {
                  completedExamSessions
                },
        )

    // Cancels the previous fetch so that a slower earlier request cannot post over this one.
    requestExamJob?.cancel()
    requestExamJob =
        viewModelScope.launch(dispatchers.io) {
          when (val result = examSessionRepository.getAll(preferences.userId, pending)) {
            is Result.Error ->
                if (ignoreError) {
                  // When `ignoreError` is set, a failure keeps showing the current data as a
                  // success instead of an error.
                  state.postValue(stateFactory.success(state.value?.data ?: emptyList()))
                } else {
                  state.postValue(
                      stateFactory.error(
                          result.errorMessage
                              ?: getString(R.string.common_error_message),
                      ),
                  )
                }
            is Result.Success -> {
              // Passes the exam ids of the fetched sessions to the file helper before the list is
              // cached.
              fileHelper.removeRedundantExamDirs(
                  result.data.map { it.exam.id },
              )

              if (pending) {
                this@ExamSessionViewModel.pendingExamSessions = result.data
              } else {
                completedExamSessions = result.data
              }

              // The new sessions are worked out before the list is posted, so the observer finds
              // the purchased one.
              val oldAssessments = state.value?.data ?: emptyList()
              applyFilteredItems(oldAssessments, result.data)
              state.postValue(stateFactory.success(result.data))
            }
          }
        }
  }

  /**
   * Logs the pending or completed enter event after each successful fetch, then looks for a new
   * session.
   */
  private fun applyFilteredItems(oldAssessments: List<ExamSession>, newList: List<ExamSession>) {
    (if (requestPendingAssessments) {
          Constants.AnalyticsEvent.ASSESSMENTS_PENDING_ENTER
        } else {
          Constants.AnalyticsEvent.ASSESSMENTS_COMPLETED_ENTER
        })
        .let { event -> Firebase.analytics.logEvent(event.key) { } }

    // For example, with old ids {1,2} and new ids {1,2,3,4}, the difference is [3,4], so session 4
    // is chosen and highlighting turns off. With no new id, highlighting stays armed for the next
    // fetch.
    if (highlightNewItems && newList != null) {
      // The last session missing from the previous list is treated as the newly purchased one
      val oldIds = oldAssessments.map { it.id }.toSet()
      val difference = newList.filter { it.id !in oldIds }

      purchasedExam = difference.lastOrNull()
      highlightNewItems = purchasedExam == null
    }
  }
}
