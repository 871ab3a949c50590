/*
 * Polls the repository for an exam session's result until the session is graded. waitForGrading
 * starts a timer that fires after 2 s and then every 10 s. Each tick fetches the session on the IO
 * dispatcher; once it is graded, the tick posts the result and stops the timer. The timer also
 * stops on a tick where the session is not grading (apart from the first tick) and when the view
 * model is cleared.
 */
package me.belravik.excellence.assessmentandroid.exam.download

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.util.Timer
import kotlin.concurrent.timer
import kotlinx.coroutines.launch
import me.belravik.excellence.assessmentandroid.core.DispatcherProvider
import me.belravik.excellence.assessmentandroid.core.data.Result
import me.belravik.excellence.assessmentandroid.exam.entity.ExamResult
import me.belravik.excellence.assessmentandroid.exam_session.entity.ExamSession
import me.belravik.excellence.assessmentandroid.exam_session.repository.ExamSessionRepository
import org.koin.core.KoinComponent
import org.koin.core.inject

class ExamResultViewModel(private val assessment: ExamSession) : ViewModel(), KoinComponent {

    private val dispatchers: DispatcherProvider by inject()
    private val repository: ExamSessionRepository by inject()

    // The first poll runs even when the session is not marked as grading
    private var firstCall = true

    val result = MutableLiveData<ExamResult>()

    private var timer: Timer? = null

    fun waitForGrading() {
        timer?.cancel()
        // firstCall is read on every tick, so only the first tick since construction passes true;
        // a later restart polls only while the session is grading.
        timer = timer(period = 10000L, initialDelay = 2000L) {
            requestExamResultSkills(firstCall)
        }
    }

    private fun requestExamResultSkills(ignoreGradingCase: Boolean = false) {
        firstCall = false
        if (ignoreGradingCase || assessment.grading) {
            viewModelScope.launch(dispatchers.io) {
                val response = repository.get(assessment.id)
                if (response is Result.Success && response.data.graded) {
                    // postValue is used because this coroutine runs off the main thread.
                    result.postValue(response.data.result)
                    timer?.cancel()
                }
            }
        } else {
            timer?.cancel()
        }
    }

    override fun onCleared() {
        super.onCleared()
        timer?.cancel()
    }
}
