/*
 * Draws a fixed-size blank box inside text. The box shows either an empty background or a selected
 * background with the chosen string centred in white. While drawing, the span records where the
 * box landed on screen, and `position` hands out a copy of that rectangle. During layout,
 * `chooseHeight` enlarges or reshapes the line's font metrics so the box fits in its line. The
 * glyph proportion that sizing relies on is measured once and kept in the companion object.
 */
package me.belravik.excellence.assessmentandroid.exam

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.text.style.DynamicDrawableSpan
import android.text.style.LineHeightSpan
import kotlin.math.ceil
import me.belravik.excellence.assessmentandroid.R
import me.belravik.excellence.assessmentandroid.core.ext.getDrawable
import org.koin.core.KoinComponent

class BlankSpan(
    val width: Int,
    val height: Int
) : DynamicDrawableSpan(), LineHeightSpan, KoinComponent {

    companion object {
        /**
         * Ratio of the glyph top to the font ascent, measured once and shared by all spans
         */
        var proportion = 0f
    }

    /**
     * Loaded on first use, with its bounds fixed to the span size; since `getDrawable` returns it,
     * `DynamicDrawableSpan` takes the span's horizontal size from these bounds.
     */
    private val drw: Drawable by lazy {
        getDrawable(R.drawable.text_blanks_span_bg).apply {
            setBounds(
                0, 0, width,
                height
            )
        }
    }
    private val drwSelected: Drawable by lazy {
        getDrawable(R.drawable.interactive_text_bg_selector).apply {
            setBounds(
                0, 0, width,
                height
            )
        }
    }

    var choice: String? = null
    /**
     * Рабочее положение метки
     * [left, top, right, bottom]
     */
    private val _position = Rect()

    /**
     * Returns a new `Rect`, so callers can't change the recorded box; it holds zeros until the
     * first `draw`.
     */
    val position: Rect
        get() = Rect(_position)

    override fun getDrawable(): Drawable {
        return drw
    }

    override fun draw(
        canvas: Canvas,
        text: CharSequence,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        // Centres the box on a point half a descent above the baseline; for example, y=100,
        // height=40 and descent=8 give transY=100-20-4=76.
        val transY = y - height / 2F - paint.fontMetricsInt.descent / 2F
        canvas.save()
        canvas.translate(x, transY)

        val choice = this.choice
        if (choice != null) {
            drwSelected.draw(canvas)

            val fullWidth = width
            val textWidth = paint.measureText(choice)

            val xt = fullWidth / 2F - textWidth / 2F
            // The text baseline inside the box, measured from its top, with the same half-descent
            // shift; for height=40 and descent=8 it is 24.
            val yt = height / 2F + paint.fontMetricsInt.descent / 2F

            paint.color = Color.WHITE

            canvas.drawText(choice, xt, yt, paint)
        } else {
            drw.draw(canvas)
        }
        canvas.restore()

        // Set after `restore()` from the untranslated x and transY, so the rectangle is in the
        // coordinates of the canvas passed in.
        _position.left = x.toInt()
        _position.top = transY.toInt()
        _position.right = _position.left + width
        _position.bottom = _position.top + height
    }

    override fun chooseHeight(
        text: CharSequence?,
        start: Int,
        end: Int,
        spanstartv: Int,
        v: Int,
        fm: Paint.FontMetricsInt
    ) {
        // If the line is shorter than the box, `top` and `ascent` are pushed up by the shortfall;
        // for example, top=-40, bottom=10 and height=60 give ascent-=10 and top=-50.
        if (fm.bottom - fm.top < height) {
            fm.ascent -= height - (fm.bottom - fm.top)
            fm.top = fm.bottom - height
        } else {
            // Computed only while it is still zero or less, so the first span to reach here sets
            // it for all spans.
            if (proportion <= 0) {
                val testPaint = Paint()
                testPaint.textSize = 100f
                val bounds = Rect()
                testPaint.getTextBounds("ABCDEFG", 0, 7, bounds)
                proportion = bounds.top / testPaint.ascent()
            }

            // `need` is the room above the baseline that the glyph tops take; for example, top=-40
            // and proportion=0.7 give ceil(28)=28.
            val need = ceil(-fm.top * proportion).toInt()
            // With bottom=10, descent=8 and height=40, 40-8=32≥28, so the box spans from top=-30
            // to the current bottom and the baseline stays put.
            if (height - fm.descent >= need) {
                fm.top = fm.bottom - height
                fm.ascent = fm.descent - height
            } else if (height >= need) {
                fm.ascent = -need
                fm.top = fm.ascent
                fm.descent = fm.top + height
                fm.bottom = fm.descent
            } else {
                fm.ascent = -height
                fm.top = fm.ascent
                fm.descent = 0
                fm.bottom = fm.descent
            }
        }
    }

    override fun getVerticalAlignment(): Int {
        return ALIGN_BOTTOM
    }
}
