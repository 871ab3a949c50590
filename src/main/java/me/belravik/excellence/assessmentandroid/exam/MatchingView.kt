/*
 * Draws straight connector lines, each with a blurred glow under it. A pending line is set up by
 * `start`, which sets its origin, and by `move`, which sets its end and redraws. `apply` turns the
 * pending line into a stored one under a time-based id, and `discard` clears it back to the -1
 * sentinel. Each frame, every stored line and any complete pending line are painted into a fresh
 * bitmap the size of the view, which is then drawn onto the view's canvas.
 */
package me.belravik.excellence.assessmentandroid.exam

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import kotlin.properties.Delegates
import me.belravik.excellence.assessmentandroid.R
import me.belravik.excellence.assessmentandroid.core.ext.getColor
import me.belravik.excellence.assessmentandroid.core.ext.getDimension
import org.koin.core.KoinComponent
import org.koin.core.get

class MatchingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr), KoinComponent {

    /**
     * Stored lines keyed by the id that `apply` returns; each `RectF` holds the start (left, top)
     * and end (right, bottom), not a rectangle.
     */
    private val lines = HashMap<Long, RectF>()
    private val lineInProgress = RectF(-1.0f, -1.0f, -1.0f, -1.0f)
    private val ditherPaint = Paint(Paint.DITHER_FLAG)

    private val paint = Paint().apply {
        isAntiAlias = true
        isDither = true
        strokeWidth = (getDimension(R.dimen.exam_matching_stroke) * get<SceneGrid>().multiplier).toFloat()
        strokeCap = Paint.Cap.ROUND
    }
    private val glowPaint = Paint().apply {
        isAntiAlias = true
        isDither = true
        // Twice the main stroke width, so the blurred glow shows around the line drawn on top of
        // it.
        strokeWidth = (getDimension(R.dimen.exam_matching_stroke) * get<SceneGrid>().multiplier).toFloat() * 2
        strokeCap = Paint.Cap.ROUND
        maskFilter = BlurMaskFilter(8.0f, BlurMaskFilter.Blur.NORMAL)
    }

    /**
     * The observer runs only when a value is assigned, so `paint` gets this color on the first
     * assignment, not from the initial value.
     */
    var color by Delegates.observable(getColor(R.color.exam_matching_line)) { _, _, newValue ->
        paint.color = newValue
    }

    var glowColor by Delegates.observable(getColor(R.color.exam_matching_line_glow)) { _, _, newValue ->
        glowPaint.color = newValue
    }

    /**
     * False right after `start`, because the end point is still -1 until `move` is called.
     */
    private val needToDrawProgress
        get() = lineInProgress.left >= 0 && lineInProgress.top >= 0
                && lineInProgress.right >= 0 && lineInProgress.bottom >= 0

    fun start(point: PointF) {
        lineInProgress.left = point.x
        lineInProgress.top = point.y
    }

    fun move(x: Float, y: Float) {
        lineInProgress.right = x
        lineInProgress.bottom = y
        invalidate()
    }

    fun apply(point: PointF): Long {
        // Two calls within the same millisecond give the same id, and the second line replaces the
        // first.
        val id = System.currentTimeMillis()
        lines[id] = RectF(lineInProgress.left, lineInProgress.top, point.x, point.y)
        discard()
        return id
    }

    fun discard() {
        lineInProgress.left = -1.0f
        lineInProgress.top = -1.0f
        lineInProgress.right = -1.0f
        lineInProgress.bottom = -1.0f
        invalidate()
    }

    /**
     * Returns null if no line is stored under the id.
     */
    fun removeLine(id: Long): RectF? {
        return lines.remove(id)
    }

    override fun onDraw(canvas: Canvas) {
        canvas.drawBitmap(drawLinesOnBitmap(), 0f, 0f, ditherPaint)
    }

    private fun drawLinesOnBitmap(): Bitmap {
        // Built anew on every draw at the view's current size.
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        for ((_, line) in lines) {
            drawLine(canvas, line)
        }
        if (needToDrawProgress) {
            drawLine(canvas, lineInProgress)
        }
        return bitmap
    }

    private fun drawLine(canvas: Canvas, line: RectF) {
        // The glow goes first so the main stroke is painted over its centre.
        canvas.drawLine(line.left, line.top, line.right, line.bottom, glowPaint)
        canvas.drawLine(line.left, line.top, line.right, line.bottom, paint)
    }
}
