/*
 * A FrameLayout that serves as both a drop target for dragged views and a Glide Target, passing
 * every Target callback to a DrawableImageViewTarget that wraps a full-size child ImageView. When
 * a view is dropped here, the dragged view is hidden, a centered dismiss button is shown, and the
 * drag clip's label goes to the onChoice callback. Tapping the button brings the hidden view back
 * and fires onDismiss. The dismiss button's tag holds the dropped view and links the drop,
 * drag-end and dismiss handlers. A layout listener shifts the button's container so the button
 * stays centered in the part of this view that lies inside its parent.
 */
package me.belravik.excellence.assessmentandroid.exam

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.DragEvent
import android.view.DragEvent.ACTION_DRAG_ENDED
import android.view.DragEvent.ACTION_DROP
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.ImageView
import com.bumptech.glide.request.Request
import com.bumptech.glide.request.target.DrawableImageViewTarget
import com.bumptech.glide.request.target.SizeReadyCallback
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import me.belravik.excellence.assessmentandroid.core.file.BitmapUtils
import org.koin.core.KoinComponent
import org.koin.core.get
import org.koin.core.inject
import kotlin.math.abs

class RepoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), Target<Drawable>, KoinComponent {

    private val bitmapUtils: BitmapUtils by inject()

    private val dismiss by lazy { provideDismissButton() }

    /**
     * The image view takes its context from Koin, not from this view, and is added as a child on
     * first access; the dismiss container is also added lazily, so whichever is touched later
     * draws on top.
     */
    private val image: ImageView by lazy {
        ImageView(get<Context>()).also{view ->
            addView(view, LayoutParams(MATCH_PARENT, MATCH_PARENT))
            view.scaleType = ImageView.ScaleType.CENTER_INSIDE
        }
    }
    private val imageTarget by lazy {  DrawableImageViewTarget(image) }

    private var onChoice: (String) -> Unit = { }
    /**
     * True only between a drop and the next dismiss; reading it creates the dismiss button if it
     * does not exist yet.
     */
    val completed get() = dismiss.visibility == VISIBLE
    private var onDismiss: () -> Unit = { }

    /**
     * Each Target method below forwards to imageTarget, so Glide sizes and fills the inner image
     * view while requests are bound to this view.
     */
    override fun getSize(cb: SizeReadyCallback) {
        imageTarget.getSize(cb)
    }

    override fun getRequest(): Request? = imageTarget.request

    override fun onStart() {
        imageTarget.onStart()
    }

    override fun onDestroy() {
        imageTarget.onDestroy()
    }

    override fun setRequest(request: Request?) {
        imageTarget.request = request
    }

    override fun onStop() {
        imageTarget.onStop()
    }

    override fun removeCallback(cb: SizeReadyCallback) {
        imageTarget.removeCallback(cb)
    }

    override fun onLoadStarted(placeholder: Drawable?) {
        imageTarget.onLoadStarted(placeholder)
    }

    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        imageTarget.onResourceReady(resource, transition)
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        imageTarget.onLoadFailed(errorDrawable)
    }

    override fun onLoadCleared(placeholder: Drawable?) {
        imageTarget.onLoadCleared(placeholder)
    }

    override fun onDragEvent(event: DragEvent): Boolean {
        // Events whose local state is not a View are ignored. Returning true for every event keeps
        // this view registered for the rest of the drag.
        val dragView = event.localState as? View ?: return true
        // The clip description label is the choice value; a null label becomes the string "null"
        // through toString().
        val dragText = event.clipData?.description?.label
        when(event.action) {
            ACTION_DROP ->{ onDropped(dragView, dragText.toString()) }
            ACTION_DRAG_ENDED -> { onDragEnded(dragView)}
        }
        return true
    }

    /**
     * The tag records which dragged view this target now holds, so drag-end and dismiss can tell
     * it apart from other dragged views.
     */
    private fun onDropped(view: View, choiceValue: String) {
        dismiss.tag = view
        view.visibility = GONE
        dismiss.visibility = VISIBLE
        onChoice(choiceValue)
    }

    private fun onDragEnded(view: View) {
        // Drag end reaches every view that accepted the drag, and the dragged view is made visible
        // again unless it is the one recorded in this view's tag.
        if(dismiss.tag != view) view.visibility = VISIBLE
    }

    /**
     * Does nothing unless a dropped view is recorded. Clearing the tag keeps a later drag end from
     * treating that view as still held here.
     */
    private fun onDismiss() {
        (dismiss.tag as? View)?.let {
            it.visibility = VISIBLE
            dismiss.visibility = GONE
            dismiss.tag = null
            onDismiss.invoke()
        }
    }

    fun doOnChoice(block: ((choice: String) -> Unit)) { onChoice = block }
    fun doOnDismiss(block: () -> Unit) { onDismiss = block }

    /**
     * Builds a match-parent container holding the hidden button at its center;
     * correctDismissMargins adjusts the container's margins, not the button's.
     */
    private fun provideDismissButton(): View {
        val layout = FrameLayout(context).also {
            addView(it, LayoutParams(MATCH_PARENT,MATCH_PARENT))
        }
        return ImageView(context).also { view ->
            view.visibility = GONE
            layout.addView(view, LayoutParams(WRAP_CONTENT, WRAP_CONTENT, Gravity.CENTER))
            view.setOnClickListener { onDismiss() }
            bitmapUtils.loadExamDismissButton(view)
            view.background = null
            layout.addOnLayoutChangeListener(object : OnLayoutChangeListener{
                override fun onLayoutChange(view: View, pLeft: Int, pTop: Int, pRight: Int, pBottom: Int,
                    oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                    // Returns if either width or height is unchanged, so a resize from 200x100 to
                    // 300x100 does not re-center the button.
                    if (pRight - pLeft == oldRight - oldLeft || pBottom - pTop == oldBottom - oldTop) return
                    // Posted so the margin change happens after the current layout pass, not
                    // inside it.
                    post {correctDismissMargins()}
                }
            })
        }
    }

    // Offsets the dismiss container so the button stays centered within the part visible inside the parent
    internal fun correctDismissMargins() {
        val dimissContainer = dismiss.parent as View
        val layoutParams = (dimissContainer.layoutParams as LayoutParams)
        // The cast fails if this view has no parent, so this must run only while the view is
        // attached.
        val parent = parent as View
        // Left, top, right and bottom are relative to the parent; for example left = -40 in a
        // 300-wide parent gives a leftMargin of 40.
        layoutParams.leftMargin = if(left < 0) abs(left) else 0
        layoutParams.topMargin = if(top < 0) abs(top) else 0
        // For right = 350 in a 300-wide parent, rightMargin becomes 50 and the button shifts left
        // into the visible area.
        layoutParams.rightMargin = if(right > parent.width) right - parent.width else 0
        layoutParams.bottomMargin = if(bottom > parent.height) bottom - parent.height else 0
        dimissContainer.layoutParams =  layoutParams
    }
}
