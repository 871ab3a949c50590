/*
 * Links an audio element's button to a clip registered in the shared AudioPool. addButton stores
 * the pair; onPrepare must run next to register the clip, wire the toggle and status callbacks,
 * and set the key that isValid checks. onAutoPlay clicks the button when the element asks for
 * autoplay, and clearData calls resumeAllBut and clearPlayer for the key.
 */
package me.belravik.excellence.assessmentandroid.exam.task

import android.view.View
import me.belravik.excellence.assessmentandroid.core.audio.AudioPool
import me.belravik.excellence.assessmentandroid.exam.entity.AudioElement
import org.koin.core.KoinComponent
import org.koin.core.inject

class VoiceAudioTask : ItemTask(), KoinComponent {
    override val timerRequired: Boolean = false
    override val completed: Boolean = true
    override val hintRequired: Boolean
        get() = false

    override fun isValid(): Boolean = audioKey != null

    private val audioPool: AudioPool by inject()
    private var audioKey: String? = null
    private var voice: Pair<AudioElement, View>? = null

    fun addButton(pair: Pair<AudioElement, View>) {
        voice = pair
    }

    fun onPrepare() {

        voice?.let {
            audioKey = audioPool.addAudio(it.first)

            it.second.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    // Each click flips selection: selected calls playOnly with this key,
                    // deselected calls resumeAllBut.
                    view.isSelected = !view.isSelected

                    if (view.isSelected)
                        audioKey?.let { audioPool.playOnly(it) }
                    else
                        audioKey?.let { audioPool.resumeAllBut(it) }
                }
            })

            audioKey?.let { key ->
                audioPool.setStatusListenerToPlayer(key,
                        onEndedPlay =
                        {
                            if (it.second.isSelected) {
                                it.second.isSelected = false
                                audioPool.resumeAllBut(key)
                            }
                        },
                        onErrorPlay = { completeBlock() })
            }
        }
    }

    fun onAutoPlay() {
        if (voice?.first?.autoPlay == true) {
            // Goes through the click listener, so it only plays after onPrepare.
            voice?.second?.performClick()
        }
    }

    override fun clearData() {
        audioKey?.let {
            audioPool.resumeAllBut(it)
            audioPool.clearPlayer(it)
        }
        audioKey = null
        voice = null
    }
}
