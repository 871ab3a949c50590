/*
 * Counts down a scene's time limit with an Android CountDownTimer and posts elapsed milliseconds
 * to observers through a TimerState LiveData. stopTimer cancels the countdown, and resumeTimer
 * restarts it for the time left. When the countdown finishes, observers see a last Ticking, then
 * TimeUp with the scene id, then Stopped.
 */
package me.belravik.excellence.assessmentandroid.exam

import android.os.CountDownTimer
import androidx.lifecycle.MutableLiveData
import me.belravik.excellence.assessmentandroid.exam.entity.Scene

class Timer {

    sealed class TimerState {
        class Ticking(val progress: Float) : TimerState()
        class TimeUp(val sceneId: String?) : TimerState()
        object Stopped : TimerState()
    }

    private var isRunning: Boolean = false
    private var countDownTimer: CountDownTimer? = null
    var scene: Scene? = null
        private set
    private var progress: Long? = null
    private var previousProgress : Long = 0L

    val state = MutableLiveData<TimerState>()

    fun startTimer(scene: Scene) {
        this.scene = scene
        progress = 0L
        previousProgress = 0L
        // If the scene has no time limit, no countdown starts, but the scene is still stored and
        // progress is reset.
        scene.timeLimit?.let { startTimer(it * 1000L) }
    }

    fun isRunning() = isRunning

    private var endTimeInMillis = 0L

    fun resumeTimer() {
        val sceneTimeInMillis = (scene?.timeLimit ?: 0) * 1000L
        previousProgress = progress ?: 0L
        // Example: a 60 s limit stopped after 15,000 ms restarts with 45,000 ms, and onTick adds
        // the 15,000 back so Ticking keeps rising.
        startTimer(sceneTimeInMillis - previousProgress)
    }

    @Synchronized
    fun startTimer(timeLimitInMillis: Long) {
        // A start call while a countdown is running is ignored, so resuming without stopping keeps
        // the current countdown.
        if (isRunning) {
            return
        }
        isRunning = true
        endTimeInMillis = timeLimitInMillis
        countDownTimer = object : CountDownTimer(endTimeInMillis, DELAY) {
            override fun onFinish() {
                progress = endTimeInMillis
                progress?.let { TimerState.Ticking(it.toFloat()) }?.let { state.value = it }
                state.value = TimerState.TimeUp(scene?.id)
                isRunning = false
                state.value = TimerState.Stopped
            }

            override fun onTick(millisUntilFinished: Long) {
                // The part counted by this run plus what earlier runs counted, in milliseconds.
                progress = endTimeInMillis - millisUntilFinished + previousProgress
                progress?.let { TimerState.Ticking(it.toFloat()) }?.let { state.value = it }
            }
        }.start()
    }

    fun stopTimer() {
        countDownTimer?.cancel()
        isRunning = false
    }

    companion object {
        const val DELAY = 200L
    }
}
