/*
 * A square text view that draws a circular timer behind its text. It paints a white disc, a light
 * gray full ring, and a colored arc that sweeps progress / timeLimit of a full turn clockwise from
 * 12 o'clock. Fields first take defaults from resources. The init block then overrides them with
 * any CircleProgressBar XML attributes and builds the three Paints. onMeasure fixes the square
 * size and the ring bounds, and onDraw picks the arc color from the elapsed fraction. Assigning
 * progress or timeLimit does not redraw the view, so callers must invalidate it themselves.
 */
package me.belravik.excellence.assessmentandroid.exam.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

import androidx.appcompat.widget.AppCompatTextView

import me.belravik.excellence.assessmentandroid.R
import me.belravik.excellence.assessmentandroid.core.ext.getColor
import me.belravik.excellence.assessmentandroid.core.ext.getDimensionPixelSize
import me.belravik.excellence.assessmentandroid.exam.entity.FontSize

import org.koin.core.KoinComponent

class TimerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
                                          defStyleAttr: Int = 0
) :
    AppCompatTextView(context, attrs, defStyleAttr), KoinComponent {

    /**
     * These resource defaults are set before the init block runs, so they act as the fallback for
     * each XML attribute.
     */
    private var progressBarThickness = getDimensionPixelSize(R.dimen.timer_stroke).toFloat()
    private var startColor = getColor(R.color.colorAccent)
    private var warningColor = getColor(R.color.yellow)
    private var endingColor = getColor(R.color.red)
    private var backCircleColor = getColor(R.color.white)
    /**
     * Divisor of progress in onDraw. If it is 0, a progress of 0 gives NaN and a positive progress
     * gives Infinity, and both fall through to the else color branch.
     */
    var timeLimit = 100
    private var circleOffset = getDimensionPixelSize(R.dimen.timer_circle_offset).toFloat()
    /**
     * On an Android canvas, -90 degrees points straight up, so the arc starts at 12 o'clock.
     */
    private val startAngle = -90.0f

    private val rectF = RectF()
    private lateinit var circlePaint: Paint
    private lateinit var progressPaint: Paint
    private lateinit var shadowPaint: Paint

    var progress: Float = 0f
    var timeStart: Int = 0

    init {
        // Reads only the XML attributes and the theme. Both default-style arguments are 0, so the
        // constructor's defStyleAttr plays no part here.
        val typedArray = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.CircleProgressBar,
            0, 0
        )
        try {
            progressBarThickness =
                typedArray.getDimension(R.styleable.CircleProgressBar_progressBarThickness, progressBarThickness)
            progress = typedArray.getFloat(R.styleable.CircleProgressBar_progress, progress)
            // Each value falls back to the resource default read above when its attribute is
            // absent.
            startColor = typedArray.getInt(R.styleable.CircleProgressBar_progressbarColor, startColor)
            warningColor = typedArray.getInt(R.styleable.CircleProgressBar_progressbarWarningColor, warningColor)
            endingColor = typedArray.getInt(R.styleable.CircleProgressBar_progressbarEndingColor, endingColor)
            backCircleColor = typedArray.getInt(R.styleable.CircleProgressBar_backgroundColor, backCircleColor)
            timeStart = typedArray.getInt(R.styleable.CircleProgressBar_timeStart, timeStart)
            timeLimit = typedArray.getInt(R.styleable.CircleProgressBar_timeLimit, timeLimit)
            circleOffset = typedArray.getDimension(R.styleable.CircleProgressBar_circleOffset, circleOffset)
        } finally {
            // Recycled in finally, so the TypedArray is released even if reading an attribute
            // throws.
            typedArray.recycle()
        }
        // The gray ring uses the same stroke width and bounds as the progress arc, so the arc
        // covers it exactly where it is drawn.
        shadowPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        shadowPaint.color = Color.LTGRAY
        shadowPaint.style = Paint.Style.STROKE
        shadowPaint.strokeWidth = progressBarThickness

        progressPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        progressPaint.color = startColor
        progressPaint.style = Paint.Style.STROKE
        progressPaint.strokeWidth = progressBarThickness

        circlePaint = Paint()
        circlePaint.color = Color.WHITE
        circlePaint.style = Paint.Style.FILL
        // This single-argument call sets the size in sp. Because init runs after the superclass
        // constructor, it overrides any textSize given in XML.
        setTextSize(FontSize.MD.get)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val height = getDefaultSize(suggestedMinimumHeight, heightMeasureSpec)
        val width = getDefaultSize(suggestedMinimumWidth, widthMeasureSpec)

        // Forces a square using the smaller side, for example 300x200 measures as 200x200.
        val min = Math.min(width, height)
        setMeasuredDimension(min, min)//MUST CALL THIS

        // Insets the bounds by half the stroke plus the offset, so the stroke's outer edge stays
        // offset pixels inside the view. For example, min 200 with thickness 10 and offset 5 gives
        // an inset of 10 and a rect of (10,10,190,190).
        rectF.set(0f + progressBarThickness / 2 + circleOffset, 0f + progressBarThickness / 2 + circleOffset,
            min.toFloat() - progressBarThickness / 2 - circleOffset, min.toFloat() - progressBarThickness / 2 - circleOffset)
    }

    override fun onDraw(canvas: Canvas?) {
        // Draw timer circle
        canvas?.drawCircle((width / 2).toFloat(), (height / 2).toFloat(),
            (width / 2).toFloat(), circlePaint)

        // Draw timer shadow
        canvas?.drawOval(rectF, shadowPaint)

        // Progress 45 with timeLimit 100 gives 0.45, which draws startColor over 162 degrees.
        // Progress 90 gives 0.9, which draws endingColor over 324 degrees. Progress 120 gives 1.2,
        // which goes to the else branch and draws startColor over a full circle.
        var factor = progress / timeLimit

        when {
            factor < BLUE_PERCENTAGE_END -> progressPaint.color = startColor
            // A factor of exactly 0.8 matches this branch before the next one, so it is drawn in
            // warningColor.
            factor >= BLUE_PERCENTAGE_END
                    && factor <= YELLOW_PERCENTAGE_END -> progressPaint.color = warningColor
            factor >= YELLOW_PERCENTAGE_END
                    && factor <= RED_PERCENTAGE_END -> progressPaint.color = endingColor
            else -> progressPaint.color = startColor
        }

        // Draw progress arc
        canvas?.drawArc(rectF, startAngle, DEGREES * factor, false,
            progressPaint)

        // Called last so the text is painted on top of the circle and arc.
        super.onDraw(canvas)
    }

    fun reset() {
        // GONE also removes the view from layout, so callers must set it visible again to show the
        // timer.
        visibility = View.GONE
        progress = 0f
        timeStart = 0
        invalidate()
    }

    private companion object {
        /**
         * This Int is multiplied by the Float factor, which gives a Float sweep angle.
         */
        const val DEGREES = 360
        const val BLUE_PERCENTAGE_END = .5f
        const val YELLOW_PERCENTAGE_END = .8f
        const val RED_PERCENTAGE_END = 1f
    }
}
