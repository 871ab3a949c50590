/*
 * Shows every item of every scene of an exam as one flat, paged list, with one ItemTaskHandler per
 * item doing the item's own work. Binding resets the recycled layout, inflates the handler's
 * elements into it and routes handler callbacks to the next button and to the Listener.
 * PagePositionAware reports pages coming into view, which autoplay and notify the listener, and
 * pages leaving, whose handler data is cleared. Lifecycle pause and resume are passed to all
 * handlers. Continuing either processes an item's answers or tells the listener whether the next
 * item starts a new scene, a flag onAnswerSuccess also computes.
 */
package me.belravik.excellence.assessmentandroid.exam

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import me.belravik.excellence.assessmentandroid.core.ext.updatePositionOnParent
import me.belravik.excellence.assessmentandroid.core.file.BitmapUtils
import me.belravik.excellence.assessmentandroid.core.ui.DatabindingRecyclerViewAdapter
import me.belravik.excellence.assessmentandroid.core.ui.PagePositionAware
import me.belravik.excellence.assessmentandroid.databinding.ItemExamItemBinding
import me.belravik.excellence.assessmentandroid.exam.entity.Element
import me.belravik.excellence.assessmentandroid.exam.entity.Exam
import me.belravik.excellence.assessmentandroid.exam.entity.Item
import me.belravik.excellence.assessmentandroid.exam.entity.Scene
import me.belravik.excellence.assessmentandroid.exam.task.ItemTaskHandler
import org.koin.core.inject

class SceneItemAdapter(private val exam: Exam, lifecycleOwner: LifecycleOwner, var listener: Listener? = null) :
    DatabindingRecyclerViewAdapter<ItemExamItemBinding>() {

    interface Listener {
        fun onItemVisibleToUser(position: Int)
        fun onNextItem(nextScene: Boolean)
        fun onModalClick(element: Element)
        fun onSimpleAnswer(itemId: String, value: String)
        fun onPairsAnswer(itemId: String, value: List<Pair<String, String>>)
        fun onAudioAnswer(itemId: String, value: String)
    }

    private val grid by inject<SceneGrid>()
    private val bitmapUtil by inject<BitmapUtils>()


    /**
     * Flattened in scene order, then item order, and every position in this class indexes this
     * list; scenes of 2 and 3 items give positions 0 to 4, with 2 to 4 in the second scene.
     */
    private val items = exam.scenes.map { scene ->
        scene.items.map { item ->
            ItemTaskHandler(exam.id, scene.id, item, exam.theme)
        }
    }.flatten()

    private val positionAware = PagePositionAware().apply {
        doOnPageVisibleToUser { onPositionVisibleToUser(it) }
        doOnPageGoOut { onPositionGoOut(it) }
    }

    init {
        lifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_RESUME -> onResume()
                Lifecycle.Event.ON_PAUSE -> onPause()
                else -> null //do nothing
            }
        })
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        positionAware.onAttachedToRecyclerView(recyclerView)
    }

    override fun onCreateDatabinding(inflater: LayoutInflater, parent: ViewGroup, viewType: Int) =
        ItemExamItemBinding.inflate(inflater, parent, false).apply {
            next.setOnClickListener {
                // The tag is read at click time, so a recycled view uses the position it was last
                // bound to; a missing tag gives -1, which onContinue rejects.
                onContinue(next, next.tag as? Int ?: -1)
            }
        }

    override fun onBindDatabinding(databinding: ItemExamItemBinding, position: Int) {
        val handler = items[position]
        databinding.next.tag = position
        // A recycled button may have been made unclickable by onContinue, so binding restores it.
        databinding.next.isClickable = true

        databinding.next.prepareNextButton()

        // Views from the item this layout showed before are removed so elements do not pile up.
        databinding.scene.removeAllSceneViews()

        handler.doOnComplete {
            if (handler.item.isAutoContinue) {
                // Auto-continue items advance by themselves, through the same path as tapping
                // next.
                onContinue(databinding.next, databinding.next.tag as? Int ?: -1)
            } else {
                databinding.next.visibility = View.VISIBLE
            }
        }

        handler.doOnUnComplete {
            databinding.next.visibility = View.GONE
        }
        handler.doOnEnableNext {
            databinding.next.isClickable = true
        }
        handler.doOnModalClick {
            listener?.onModalClick(it)
        }

        handler.doOnSimpleAnswer { itemId, value ->
            listener?.onSimpleAnswer(itemId, value)
        }

        handler.doOnPairsAnswer { itemId, value ->
            listener?.onPairsAnswer(itemId, value)
        }

        handler.doOnAudioAnswer { itemId, value ->
            listener?.onAudioAnswer(itemId, value)
        }

        handler.inflateElements(databinding.scene)

        positionAware.onBound(position)
    }

    override fun getItemCount() = items.size
    /**
     * toLong throws NumberFormatException when the item id is not numeric.
     */
    override fun getItemId(position: Int) = items[position].item.id.toLong()

    /**
     * Returns -1 when no item matches, as does getPositionFor.
     */
    fun indexOf(predicate: (Item) -> Boolean): Int {
        return items.indexOfFirst { predicate(it.item) }
    }

    fun getPositionFor(itemId: String): Int {
        return items.indexOfFirst {
            it.item.id == itemId
        }
    }


    private fun onPositionGoOut(position: Int) {
        // A position of -1 is skipped because it cannot index the list.
        if (position > -1) {
            items[position].clearData()
        }
    }

    private fun onPositionVisibleToUser(position: Int) {
        items[position].autoPlayElements()
        listener?.onItemVisibleToUser(position)
    }

    private fun onPause() {
        items.forEach {
            it.pause()
        }
    }

    private fun onResume() {
        items.forEach {
            it.restart()
        }
    }

    fun hintRequired(position: Int): Boolean {
        return items[position].hintRequired
    }

    fun hint(position: Int): String? {
        return items[position].item.options.hint
    }

    fun timerRequired(scene: Scene, position: Int): Boolean {
        val handler = items[position]
        // True only when the item at this position belongs to the given scene and its handler
        // needs a timer.
        return scene.items.contains(handler.item) && handler.timerRequired
    }

    private fun ImageView.prepareNextButton() {
        bitmapUtil.loadExamNextButton(this)
        updatePositionOnParent(grid.continuePosition)
    }

    fun onContinue(next: View, position: Int) {
        if (items.size <= position || position < 0) return
        val item = items[position]
        // The button stays clickable only on the last item; elsewhere it stays disabled until a
        // rebind or enableNext, which guards against double taps.
        next.isClickable = position == items.lastIndex

        if (item.hasAnswers()) {
            items[position].processAnswers()
        } else {
            // True at the last item or when the following item has another sceneId; with scene A
            // at positions 0 to 1 and scene B at 2 to 4, position 1 gives true and position 2
            // false.
            val nextSheet =
                position == items.lastIndex || items[position + 1].sceneId != items[position].sceneId
            listener?.onNextItem(nextSheet)
        }
    }

    fun enableNext(position: Int) {
        items[position].onEnableNext()
    }

    fun onAnswerSuccess(position: Int) {
        // Same scene-change rule as in onContinue, for items whose answers were processed first.
        val nextScene =
            position == items.lastIndex || items[position + 1].sceneId != items[position].sceneId
        listener?.onNextItem(nextScene)
    }

}
