/*
 * Binds each scene of an Exam to a RecyclerView item by adding image, background-audio,
 * audio-button and dialog views for the scene's elements. It also starts and clears background
 * audio through AudioPool as pages enter or leave view. backgroundAudioKeys maps each bound
 * position to its pool key. sceneVisibleQueueMap holds positions that became visible before a key
 * existed, so audio can start once the scene is bound. PagePositionAware receives the attach and
 * bind calls and sends back the visibility events.
 */
package me.belravik.excellence.assessmentandroid.exam

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import me.belravik.excellence.assessmentandroid.core.audio.AudioPool
import me.belravik.excellence.assessmentandroid.core.ui.DatabindingRecyclerViewAdapter
import me.belravik.excellence.assessmentandroid.core.ui.PagePositionAware
import me.belravik.excellence.assessmentandroid.databinding.ItemExamSceneBinding
import me.belravik.excellence.assessmentandroid.exam.entity.AudioElement
import me.belravik.excellence.assessmentandroid.exam.entity.BackgroundAudio
import me.belravik.excellence.assessmentandroid.exam.entity.DialogElement
import me.belravik.excellence.assessmentandroid.exam.entity.Exam
import me.belravik.excellence.assessmentandroid.exam.entity.ImageElement
import me.belravik.excellence.assessmentandroid.exam.task.VoiceAudioTask
import org.koin.core.KoinComponent
import org.koin.core.inject

class SceneAdapter(val exam: Exam): DatabindingRecyclerViewAdapter<ItemExamSceneBinding>(), KoinComponent {

    private val audioPool: AudioPool by inject()

    /**
     * Scene position to AudioPool key; a null key from the scene view is stored as an empty
     * string.
     */
    private val backgroundAudioKeys = mutableMapOf<Int, String>()
    // Scenes that became visible before their background audio was bound
    private val sceneVisibleQueueMap = mutableSetOf<Int>()

    /**
     * The callbacks are registered at construction, before any attach or bind call reaches
     * positionAware.
     */
    private val positionAware = PagePositionAware().apply {
        doOnPageVisibleToUser { onSceneVisibleToUser(it) }
        doOnPageGoOut { onSceneGoOut(it) }
    }

    private val audioTask: VoiceAudioTask by lazy { VoiceAudioTask() }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        positionAware.onAttachedToRecyclerView(recyclerView)
    }

    override fun onCreateDatabinding(
        inflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): ItemExamSceneBinding {
        return ItemExamSceneBinding.inflate(inflater,parent,false)
    }

    override fun onBindDatabinding(databinding: ItemExamSceneBinding, position: Int) {
        val scene = exam.scenes[position]
        // Holders are recycled, so views from a previously bound scene are removed first.
        databinding.scene.removeAllSceneViews()
        databinding.scene.scenePosition = position
        // Each element goes to the first branch whose flag it matches; elements matching no flag
        // add nothing.
        scene.elements.forEach {
            when {
                it.isAssetImage -> {
                    databinding.scene.inflateImage(it as ImageElement)
                }
                it.isBackgroundAudio -> {
                    val key = databinding.scene.addSceneBackgroundAudio(it as BackgroundAudio)
                    backgroundAudioKeys[position] = key ?: ""
                    // The scene was reported visible before its key was known, so playback starts
                    // here and the position leaves the queue.
                    if(position in sceneVisibleQueueMap) {
                        backgroundAudioKeys[position]?.let(audioPool::startPlay)
                        sceneVisibleQueueMap.remove(position)
                    }
                }
                it.isAudioButton -> {
                    // Each audio element is paired with its inflated button and handed to the one
                    // VoiceAudioTask shared by all scenes.
                    audioTask.addButton(it to databinding.scene.inflateAudioButton(it as AudioElement))
                }
                it.isDialog -> {
                    databinding.scene.inflateDialog(it as DialogElement, exam.theme)
                }
            }
        }
        // Called after all of the scene's views are in place.
        positionAware.onBound(position)
    }

    override fun getItemId(position: Int): Long = exam.scenes[position].id.toLong()

    override fun getItemCount(): Int = exam.scenes.size

    /**
     * Linear search returning the index of the first scene that contains an item with this id, for
     * example 2 when the item is in the third scene, or -1 if no scene has it.
     */
    fun getPositionFor(itemId: String): Int {
        var index = 0
        for(scene in exam.scenes) {
            if(scene.items.any{it.id == itemId}) {
                return index
            }
            index++
        }
        return -1
    }

    /**
     * A missing or empty key means no background audio has been bound yet, so the position is
     * queued for binding.
     */
    private fun onSceneVisibleToUser(position: Int) {
        (backgroundAudioKeys[position] ?: "").let {
            when (it) {
                "" -> sceneVisibleQueueMap.add(position)
                else -> audioPool.startPlay(it)
            }
        }
    }

    /**
     * Clears the players of every stored scene at or before this position, not only the scene
     * leaving; leaving position 2 clears keys 0, 1 and 2.
     */
    private fun onSceneGoOut(position: Int) = backgroundAudioKeys.filter { it.key <=  position }.values.forEach(audioPool::clearPlayer)
}
