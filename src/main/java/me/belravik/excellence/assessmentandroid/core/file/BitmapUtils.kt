/*
 * Skins and sizes exam control views. Each public button loader picks its drawables and passes
 * them to one shared routine. That routine loads the drawables in parallel on the io dispatcher,
 * combines them into a StateListDrawable, then resizes the view through the injected SceneGrid and
 * sets the image on the main dispatcher. loadTimer sizes a TimerView to grid cells, and the
 * findImageSize overloads read image bounds without decoding pixels, then scale them with the same
 * grid. The grid and dispatchers come lazily from Koin, so Koin must be running before they are
 * first used.
 */
package me.belravik.excellence.assessmentandroid.core.file

import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable
import android.util.Size
import android.util.StateSet
import android.view.View
import android.widget.ImageView

import androidx.annotation.DrawableRes

import com.bumptech.glide.Glide

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import me.belravik.excellence.assessmentandroid.R
import me.belravik.excellence.assessmentandroid.core.DispatcherProvider
import me.belravik.excellence.assessmentandroid.core.ext.resources
import me.belravik.excellence.assessmentandroid.core.ext.updateSize
import me.belravik.excellence.assessmentandroid.exam.SceneGrid
import me.belravik.excellence.assessmentandroid.exam.view.TimerView

import org.koin.core.KoinComponent
import org.koin.core.inject

class BitmapUtils : KoinComponent {

    /**
     * Turns cell counts and raw pixel sizes into on-screen sizes for both buttons and the timer.
     */
    private val grid: SceneGrid by inject()
    private val dispatchers: DispatcherProvider by inject()

    fun loadExamNextButton(view: ImageView) {
        loadExamVectorControlButton(
            view = view,
            normal = R.drawable.ic_kids_continue,
            pressed = R.drawable.ic_kids_continue_pressed
        )
    }

    fun loadExamDismissButton(view: ImageView) {
        loadExamVectorControlButton(
            view = view,
            normal = R.drawable.ic_kids_dismiss,
            pressed = R.drawable.ic_kids_dismiss_pressed
        )
    }

    fun loadExamHintButton(view: ImageView) {
        loadExamVectorControlButton(
            view = view,
            normal = R.drawable.ic_kids_tip,
            pressed = R.drawable.ic_kids_tip_pressed
        )
    }

    fun loadTimer(timer: TimerView) {
        val params = timer.layoutParams
        // Both sides use the same 3-cell size, so the timer is always square.
        params.width = grid.adjustCellSize(3f)
        params.height = grid.adjustCellSize(3f)
        timer.layoutParams = params
    }

    fun loadRecordButton(view: ImageView) {
        loadExamVectorControlButton(
            view = view,
            normal = R.drawable.ic_kids_record,
            pressed = R.drawable.ic_kids_record_stop,
            selected = R.drawable.ic_kids_record_stop
        )
    }

    fun loadPlayButton(view: ImageView) {
        loadExamVectorControlButton(
            view = view,
            normal = R.drawable.ic_kids_record_play,
            pressed = R.drawable.ic_kids_record_play_pressed,
            selected = R.drawable.ic_kids_record_play_pressed
        )
    }

    fun loadExamModalButton(view: ImageView) {
        loadExamVectorControlButton(
            view = view,
            normal = R.drawable.ic_kids_modal,
            pressed = R.drawable.ic_kids_modal_pressed
        )
    }

    fun loadAudioButton(view: ImageView) {
        loadExamVectorControlButton(
            view = view,
            normal = R.drawable.ic_kids_voice,
            pressed = R.drawable.ic_kids_voice_pressed,
            selected = R.drawable.ic_kids_voice_pressed
        )
    }

    /**
     * A selected value of 0 means the view has no selected state, because 0 is never a valid
     * Android resource id.
     */
    private fun loadExamVectorControlButton(
        view: ImageView,
        @DrawableRes normal: Int,
        @DrawableRes pressed: Int,
        @DrawableRes selected: Int = 0
    ) {
        // load the state drawables asynchronously and combine them in a new one
        GlobalScope.launch(dispatchers.main) {
            // All the loads start at once, so they run in parallel. The await calls below join
            // them, so the total wait is about as long as the slowest load.
            val normalStateTask = async(dispatchers.io) { loadBitmap(view, normal) }
            val pressedStateTask = async(dispatchers.io) { loadBitmap(view, pressed) }
            val selectedStateTask = if (selected == 0) null
            else async(dispatchers.io) { loadBitmap(view, selected) }
            val stateDrawable = withContext(dispatchers.io) {
                StateListDrawable().apply {
                    // The first matching entry wins, so pressed is checked before selected. The
                    // WILD_CARD normal entry must be added last, or it would match every state. A
                    // failed load gives null here, and that state then draws nothing.
                    addState(intArrayOf(android.R.attr.state_pressed), pressedStateTask.await())
                    selectedStateTask?.let {
                        addState(intArrayOf(android.R.attr.state_selected), selectedStateTask.await())
                    }
                    addState(StateSet.WILD_CARD, normalStateTask.await())
                }
            }

            // update the view settings
            view.updateSize(grid.adjustPixelSize(stateDrawable.intrinsicWidth, stateDrawable.intrinsicHeight))
            // Both the resize above and this call run back on the main dispatcher, because views
            // must only be changed on the UI thread.
            view.setImageDrawable(stateDrawable)
        }
    }

    /**
     * Blocks its thread on Glide's future through get(), so it must run off the main thread, as
     * the io async does. Any Exception resumes with null, so one missing image does not stop the
     * button from being built.
     */
    private suspend fun loadBitmap(
        view: View,
        @DrawableRes ref: Int
    ): Drawable? = suspendCoroutine { continuation ->
        try {
            continuation.resume(
                Glide.with(view)
                    .load(ref)
                    .submit()
                    .get()
            )
        } catch (thr: Exception) {
            continuation.resume(null)
        }
    }

    private fun findImageSize(@DrawableRes ref: Int): Size {
        val options = BitmapFactory.Options()
        // With this flag, decoding fills only outWidth and outHeight and allocates no pixels. If
        // decoding fails, those fields are -1, and -1 is what reaches adjustPixelSize.
        options.inJustDecodeBounds = true
        BitmapFactory.decodeResource(resources, ref, options)
        return grid.adjustPixelSize(options.outWidth, options.outHeight)
    }

    fun findImageSize(path: String?): Size {
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(path, options)
        return grid.adjustPixelSize(options.outWidth, options.outHeight)
    }

    /**
     * The caller's block does the decoding into the prepared options, so any BitmapFactory source
     * can share this bounds-only scaling.
     */
    private fun findImageSize(block: (options: BitmapFactory.Options) -> Unit): Size {
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        block.invoke(options)
        return grid.adjustPixelSize(options.outWidth, options.outHeight)
    }

}
