package me.belravik.excellence.assessmentandroid.exam

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.util.AttributeSet
import android.util.Size
import android.view.DragEvent
import android.view.DragEvent.ACTION_DRAG_ENDED
import android.view.DragEvent.ACTION_DROP
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.TextView

/**
 * Text in which every run of underscores is a BlankSpan box. A choice dragged onto an empty box
 * fills it, and tapping a filled box gives the choice back.
 */
class TextWithBlanksView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : TextView(context, attrs, defStyleAttr) {

    companion object {
        private val BLANK = Regex("_+")
    }

    /**
     * In text order.
     */
    private val blanks = mutableListOf<BlankSpan>()

    private var onChoice: () -> Unit = { }
    private var onChoiceDismissed: (String) -> Unit = { }

    private val gestureDetector = GestureDetector(context, SingleTapUpGestureListener { onTap(it) })

    /**
     * False while there are no blanks yet, so the item does not count as done before the text is
     * set.
     */
    val completed: Boolean
        get() = blanks.isNotEmpty() && blanks.all { it.choice != null }

    /**
     * One pair for each blank, in text order: the blank's index and the choice in it ("" if empty).
     */
    val results: List<Pair<String, String>>
        get() = blanks.mapIndexed { index, span -> index.toString() to (span.choice ?: "") }

    fun doOnChoice(block: () -> Unit) { onChoice = block }
    fun doOnChoiceDismissed(block: (choice: String) -> Unit) { onChoiceDismissed = block }

    /**
     * Each blank covers its underscores and is blankSize wide and high. The text is set as a plain
     * Spanned, so the TextView keeps it as a SpannedString.
     */
    fun setTextWithBlanks(text: String?, blankSize: Size) {
        blanks.clear()
        val spannable = SpannableString(text ?: "")
        BLANK.findAll(spannable).forEach { match ->
            val span = BlankSpan(blankSize.width, blankSize.height)
            spannable.setSpan(span, match.range.first, match.range.last + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            blanks.add(span)
        }
        this.text = spannable
    }

    override fun onDragEvent(event: DragEvent): Boolean {
        // The clip label is the choice value, as the choices' drag start sets it.
        return when (event.action) {
            ACTION_DROP -> onDropped(event.x, event.y, event.clipData?.description?.label.toString())
            ACTION_DRAG_ENDED -> {
                // A drop nobody took shows the dragged choice again.
                if (!event.result) (event.localState as? View)?.visibility = VISIBLE
                true
            }
            else -> true
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return gestureDetector.onTouchEvent(event)
    }

    /**
     * Only an empty blank under the drop point takes the choice.
     */
    private fun onDropped(x: Float, y: Float, choice: String): Boolean {
        val span = blankAt(x, y)?.takeIf { it.choice == null } ?: return false
        span.choice = choice
        invalidate()
        onChoice()
        return true
    }

    private fun onTap(event: MotionEvent) {
        val span = blankAt(event.x, event.y) ?: return
        val choice = span.choice ?: return
        span.choice = null
        invalidate()
        onChoiceDismissed(choice)
    }

    /**
     * Span positions are in the coordinates the text layout is drawn in, so the view point is
     * moved inside the paddings and by the scroll. Positions exist only after the first draw.
     */
    private fun blankAt(x: Float, y: Float): BlankSpan? {
        val layoutX = (x - totalPaddingLeft + scrollX).toInt()
        val layoutY = (y - totalPaddingTop + scrollY).toInt()
        return blanks.firstOrNull { it.position.contains(layoutX, layoutY) }
    }
}
