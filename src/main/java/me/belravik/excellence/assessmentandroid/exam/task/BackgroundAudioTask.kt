/*
 * Tracks completion of an exam item that only plays audio from the shared AudioPool and needs
 * neither a timer nor a hint. addPlayer must be called first; until then, isValid is false and
 * playAudioIfNeeded does nothing.
 */
package me.belravik.excellence.assessmentandroid.exam.task

import me.belravik.excellence.assessmentandroid.core.audio.AudioPool

import org.koin.core.KoinComponent
import org.koin.core.inject

class BackgroundAudioTask : ItemTask(), KoinComponent {

    private val audioPool: AudioPool by inject()

    override val timerRequired = false

    override val hintRequired = false

    override val completed
        get() = hasComplete

    private var playerKey: String? = null
    private var hasComplete = false

    override fun isValid() = playerKey != null

    fun addPlayer(key: String) {
        playerKey = key
        audioPool.setStatusListenerToPlayer(
            key,
            {
                // This guard lets this callback fire completeBlock at most once, while the second
                // callback below invokes it on every call.
                if (!hasComplete) {
                    hasComplete = true
                    completeBlock.invoke()
                }
            },
            {
                hasComplete = true
                completeBlock.invoke()
            }
        )
    }

    override fun clearData() {
        playerKey?.let { audioPool.clearPlayer(it) }
        playerKey = null
    }

    fun playAudioIfNeeded() {
        playerKey?.let { audioPool.startPlay(it) }
    }
}
