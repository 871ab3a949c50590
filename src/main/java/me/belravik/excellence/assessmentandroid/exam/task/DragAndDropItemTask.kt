/*
 * Models an item where the user drags one image choice onto a single repository view. Each choice
 * view carries its value in its tag and starts a drag when touched. The RepoView reports a drop
 * through doOnChoice and an undo through doOnDismiss. A choice disables further dragging and fires
 * completeBlock; a dismissal re-enables dragging and fires unCompleteBlock. isValid holds only
 * after addRepo and at least one addChoice.
 */
package me.belravik.excellence.assessmentandroid.exam.task

import android.content.ClipData
import android.content.ClipDescription
import android.view.View

import androidx.core.view.ViewCompat

import me.belravik.excellence.assessmentandroid.exam.RepoView
import me.belravik.excellence.assessmentandroid.exam.entity.ImageChoiceElement
import me.belravik.excellence.assessmentandroid.exam.entity.RepoElement

class DragAndDropItemTask : ItemTask() {

    override val completed
        get() = repo?.second?.completed == true

    override val hintRequired = true

    override val timerRequired = true

    var choice: String? = null
        private set

    override val simpleAnswer: String?
        get() = choice

    private var repo: Pair<RepoElement, RepoView>? = null

    private val touchListener = View.OnTouchListener { view, _ ->
        val clipText = view.tag.toString()
        ViewCompat.startDragAndDrop(
            view,
            ClipData(clipText, arrayOf(ClipDescription.MIMETYPE_TEXT_PLAIN), ClipData.Item(clipText)),
            View.DragShadowBuilder(view),
            view,
            0
        )
        // The view is hidden on a later message-loop pass, after the drag has started from the
        // still-visible view; returning false leaves the touch unconsumed.
        view.post { view.visibility = View.GONE }
        false
    }

    private val choices = mutableListOf<Pair<ImageChoiceElement, View>>()

    override fun isValid(): Boolean = repo != null && choices.isNotEmpty()

    fun addChoice(pair: Pair<ImageChoiceElement, View>) {
        // This tag is what touchListener sends as the drag's plain-text clip.
        pair.second.tag = pair.first.value
        pair.second.setOnTouchListener(touchListener)
        choices.add(pair)
    }

    fun addRepo(pair: Pair<RepoElement, RepoView>) {
        repo = pair
        pair.second.doOnChoice {
            this.choice = it
            choices.forEach { choice -> choice.second.setOnTouchListener(null) }
            completeBlock.invoke()
        }
        pair.second.doOnDismiss {
            choices.forEach { choice -> choice.second.setOnTouchListener(touchListener) }
            unCompleteBlock.invoke()
        }
    }

    override fun clearData() {
        choice = null
        repo = null
        choices.clear()
    }
}
