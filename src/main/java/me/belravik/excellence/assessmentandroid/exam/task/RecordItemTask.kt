/*
 * Records the learner's spoken answer with WavRecorder and plays it back, driven by the recorder
 * and player icons in the view passed to addRecorder. Starting to record or play pauses the
 * AudioPool audio, and stopping resumes it. A new recording calls unCompleteBlock and hides the
 * player. Each finished playback calls completeBlock. completed needs both the recording file and
 * a visible player. onPause stops everything and sets a flag so the stop callback leaves the
 * player alone; onRestart restores the player's visibility.
 */
package me.belravik.excellence.assessmentandroid.exam.task

import android.view.View
import android.widget.ImageView

import androidx.core.view.isVisible

import me.belravik.excellence.assessmentandroid.R
import me.belravik.excellence.assessmentandroid.core.audio.AudioPool
import me.belravik.excellence.assessmentandroid.core.audio.WavRecorder
import me.belravik.excellence.assessmentandroid.exam.entity.RecordElement

import org.koin.core.KoinComponent
import org.koin.core.inject

open class RecordItemTask(private val examId: String) : ItemTask(), KoinComponent {

    override val hintRequired: Boolean
        get() = true
    override val timerRequired: Boolean
        get() = true

    override val completed: Boolean
        get() = wavRecorder.recordFile.exists() && record?.second?.findViewById<ImageView>(R.id.player)?.visibility == View.VISIBLE

    override fun isValid(): Boolean {
        // False until addRecorder runs and again after clearData.
        return record?.first != null
    }

    private var paused = false
    private val audioPool by inject<AudioPool>()
    /**
     * Created on first use with the exam id.
     */
    private val wavRecorder by lazy { WavRecorder(examId) }

    override val audioAnswer: String
        get() = wavRecorder.recordFile.absolutePath

    private var record: Pair<RecordElement, View>? = null

    fun addRecorder(pair: Pair<RecordElement, View>) {
        record = pair
        val playIcon = pair.second.findViewById<ImageView>(R.id.player)
        playIcon.visibility = View.GONE

        pair.second.findViewById<ImageView>(R.id.recorder).setOnClickListener {
            // The selected state is flipped first, so selected means recording is now under way.
            it.isSelected = !it.isSelected
            if (it.isSelected) {
                audioPool.pauseAllAudios()
                recordAudioFromUser()
            } else {
                audioPool.resumeAllAudios()
                stopRecordingFromUser()
            }
        }

        pair.second.findViewById<ImageView>(R.id.player).setOnClickListener {
            it.isSelected = !it.isSelected
            if (it.isSelected) {
                audioPool.pauseAllAudios()
                replay()
            } else {
                wavRecorder.pausePlaying()
                audioPool.resumeAllAudios()
            }
        }
    }

    private fun recordAudioFromUser() {
        try {
            wavRecorder.startRecording()
            // A new take replaces the old one, so the task is incomplete until it is played back.
            unCompleteBlock.invoke()
            val player = record?.second?.findViewById<ImageView>(R.id.player)
            player?.isVisible = false
        } catch (ex: Exception) {
            record?.second?.findViewById<ImageView>(R.id.recorder)?.isSelected = false
            audioPool.resumeAllAudios()
        }
    }

    private fun stopRecordingFromUser() {
        try {
            wavRecorder.stopRecording {
                // While paused, the callback does not touch the player; onRestart sets its
                // visibility instead.
                if (!paused) {
                    record?.second?.findViewById<ImageView>(R.id.player)?.isVisible = wavRecorder.recorded
                }
            }
        } catch (ex: Exception) {
        }
    }

    override fun onPause() {
        paused = true
        wavRecorder.stopRecording(false)
        wavRecorder.pausePlaying()
        // Both toggles are deselected so the icons match the stopped recorder and player.
        record?.second?.findViewById<ImageView>(R.id.player)?.isSelected = false
        record?.second?.findViewById<ImageView>(R.id.recorder)?.isSelected = false
    }

    override fun onRestart() {
        paused = false
        record?.second?.findViewById<ImageView>(R.id.player)?.isVisible = wavRecorder.recorded
    }

    private fun replay() {
        try {
            // The callback resets the toggle, resumes audio and marks the task complete.
            wavRecorder.play {
                record?.second?.findViewById<ImageView>(R.id.player)?.isSelected = false
                audioPool.resumeAllAudios()
                completeBlock.invoke()
            }
        } catch (ex: Exception) {
            record?.second?.findViewById<ImageView>(R.id.player)?.isSelected = false
            audioPool.resumeAllAudios()
        }
    }

    override fun clearData() {
        // Releases the recorder and drops the view, so isValid returns false afterwards.
        wavRecorder.release()
        record = null
    }
}
