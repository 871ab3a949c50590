package me.belravik.excellence.assessmentandroid.exam

import android.content.Context
import android.util.AttributeSet
import android.util.Size
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import kotlin.math.max
import me.belravik.excellence.assessmentandroid.exam.view.ElementFactory
import org.koin.core.KoinComponent
import org.koin.core.get
import org.koin.core.inject

/**
 * Holds word views in rows from the start, wrapping to a new row when the next word does not fit.
 * The same class serves as the bag of words and as the answer box.
 */
class TextOrderLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr), KoinComponent {

    private val elementFactory by inject<ElementFactory>()

    /**
     * Gap between words and between rows, a fifth of a grid cell.
     */
    private val spacing = (get<SceneGrid>().cellSize / 5).toInt()

    private var onWordClick: (String) -> Unit = { }

    private val wordViews get() = children.map { it as TextView }

    /**
     * The words in their current order, separated by spaces.
     */
    val words: String
        get() = wordViews.joinToString(" ") { it.text }

    fun doOnWordClick(block: (word: String) -> Unit) { onWordClick = block }

    fun add(words: List<String>) {
        words.forEach { add(it) }
    }

    fun add(word: String) {
        val view = elementFactory.prepareInteractiveText(word)
        view.setPadding(spacing, spacing / 2, spacing, spacing / 2)
        view.setOnClickListener { onWordClick(word) }
        addView(view)
    }

    /**
     * With repeated words, the first view holding the word goes.
     */
    fun remove(word: String) {
        wordViews.firstOrNull { it.text.toString() == word }?.let { removeView(it) }
    }

    /**
     * A disabled word keeps its place, hidden, so the other words do not move.
     */
    fun disable(word: String) {
        wordViews.firstOrNull { it.text.toString() == word && it.visibility == VISIBLE }
            ?.visibility = INVISIBLE
    }

    fun enable(word: String) {
        wordViews.firstOrNull { it.text.toString() == word && it.visibility != VISIBLE }
            ?.visibility = VISIBLE
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        val size = flow(MeasureSpec.getSize(widthMeasureSpec)) { _, _, _ -> }
        setMeasuredDimension(
            resolveSize(size.width, widthMeasureSpec),
            resolveSize(size.height, heightMeasureSpec)
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        flow(r - l) { child, left, top ->
            child.layout(left, top, left + child.measuredWidth, top + child.measuredHeight)
        }
    }

    /**
     * Hands each measured child its left and top within the given width and returns the size the
     * rows take, paddings included. A word wider than the row still gets a row of its own.
     */
    private inline fun flow(width: Int, place: (View, Int, Int) -> Unit): Size {
        val maxRight = width - paddingRight
        var x = paddingLeft
        var y = paddingTop
        var rowHeight = 0
        var right = paddingLeft
        children.forEach { child ->
            if (x > paddingLeft && x + child.measuredWidth > maxRight) {
                x = paddingLeft
                y += rowHeight + spacing
                rowHeight = 0
            }
            place(child, x, y)
            x += child.measuredWidth
            right = max(right, x)
            x += spacing
            rowHeight = max(rowHeight, child.measuredHeight)
        }
        return Size(right + paddingRight, y + rowHeight + paddingBottom)
    }
}
