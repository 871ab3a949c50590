/*
 * Lets the learner drag from one choice view to another to link pairs across sets, with lines
 * drawn on a MatchingView. addChoice registers each part and installs a touch listener. Any touch
 * on a paired part first breaks its pair; down and move then draw the line, and up links the part
 * to the first part of another set whose bounds hold the release point. Links are stored on both
 * parts, and completeBlock fires once every part has a partner. Touches do nothing until
 * matchingView is set, and the answer is read from the parts sharing the first choice's set.
 */
package me.belravik.excellence.assessmentandroid.exam.task

import android.graphics.PointF
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View

import me.belravik.excellence.assessmentandroid.exam.MatchingView
import me.belravik.excellence.assessmentandroid.exam.entity.ChoiceOfSetElement

import org.koin.core.KoinComponent

class PairsMatchingItemTask : ItemTask(), KoinComponent {

    override val hintRequired: Boolean
        get() = true
    override val timerRequired: Boolean
        get() = true

    /**
     * While null, handleTouch returns false at once, so no touches are handled.
     */
    var matchingView: MatchingView? = null

    private val choices = mutableListOf<PairMatchingPart>()

    /**
     * With no choices, all returns true, so an empty task counts as completed.
     */
    override val completed: Boolean
        get() = choices.all { element -> element.paired }

    override fun isValid(): Boolean {
        // Only checks the count: six parts pass and five fail, whatever sets they belong to.
        return choices.size % 2 == 0
    }

    override val pairsAnswer: List<Pair<String, String>>
        get() = convertChoicesToAnswer() ?: emptyList()

    fun addChoice(element: ChoiceOfSetElement, view: View) {
        view.tag = element.value
        val part = PairMatchingPart(view, element)
        choices.add(part)
        // Event coordinates are relative to the touched view, so handleTouch adds the view's left
        // and top to get coordinates in the parent.
        view.setOnTouchListener { _, event ->
            handleTouch(part, event.action, event.x, event.y)
        }
    }

    private fun handleTouch(part: PairMatchingPart, action: Int, x: Float, y: Float): Boolean {
        val surface = matchingView ?: return false
        // This runs for every event on a paired part, so dragging it again first removes its old
        // line and marks the task incomplete.
        if (part.paired) {
            dismissPair(surface, part)
            unCompleteBlock.invoke()
        }
        when (action) {
            MotionEvent.ACTION_DOWN -> {
                // For example, a touch at (10, 5) in a view with left 100 and top 40 starts the
                // line at (110, 45).
                surface.start(PointF(x + part.view.left, y + part.view.top))
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                surface.move(x + part.view.left, y + part.view.top)
                return true
            }
            MotionEvent.ACTION_UP -> {
                finishMatching(part, surface, x, y)
                return true
            }
        }
        return false
    }

    private fun finishMatching(part: PairMatchingPart, surfaceView: MatchingView, x: Float, y: Float) {
        val point = PointF(x + part.view.left, y + part.view.top)
        // The first hit wins. canBePairedWith rules out the part itself and every part of its own
        // set.
        val pairedPart = choices.firstOrNull { other ->
            part.canBePairedWith(other) && other.projection.contains(point.x.toInt(), point.y.toInt())
        }
        if (pairedPart != null) {
            // The target's old link is dropped first, so each part keeps at most one partner.
            dismissPair(surfaceView, pairedPart)
            applyPair(surfaceView, part, pairedPart, point)
            checkCompleteness()
        } else {
            surfaceView.discard()
        }
    }

    private fun applyPair(surfaceView: MatchingView, part1: PairMatchingPart, part2: PairMatchingPart, point: PointF) {
        // Both parts store the same line id, so either side can later remove the line.
        val lineId = surfaceView.apply(point)
        part1.applyPair(lineId, part2)
        part2.applyPair(lineId, part1)
    }

    private fun dismissPair(surfaceView: MatchingView, part: PairMatchingPart) {
        // Does nothing for an unpaired part.
        part.matchedPart?.also {
            surfaceView.removeLine(part.lineId)
            it.dismissPair()
            part.dismissPair()
        }
    }

    private fun convertChoicesToAnswer(): List<Pair<String, String>>? {
        // Returns null, and so an empty answer, when there are no choices or the first choice has
        // no set.
        val part = choices.firstOrNull() ?: return null
        val set = part.element.set ?: return null
        val elementsBySet = choices.filter { element -> element.element.set == set }
        // Gives one entry per part of the first set; an unpaired part gets an empty second value.
        return elementsBySet.map { element ->
            val aValue = element.element.value ?: ""
            val bValue = element.matchedPart?.element?.value ?: ""
            aValue to bValue
        }
    }

    private fun checkCompleteness() {
        if (completed) {
            completeBlock.invoke()
        }
    }

    override fun clearData() {
        choices.clear()
    }

    data class PairMatchingPart(val view: View, val element: ChoiceOfSetElement) {

        /**
         * Zero means no line is attached.
         */
        var lineId = 0L
        var matchedPart: PairMatchingPart? = null
        val paired
            get() = matchedPart != null

        /**
         * Computed once, on first access, from the view's bounds at that moment.
         */
        val projection by lazy {
            Rect(view.left, view.top, view.right, view.bottom)
        }

        fun canBePairedWith(part: PairMatchingPart): Boolean {
            // Two parts whose sets are both null cannot be paired.
            return element.set != part.element.set
        }

        fun dismissPair() {
            matchedPart = null
            lineId = 0L
        }

        fun applyPair(lineId: Long, part: PairMatchingPart) {
            this.matchedPart = part
            this.lineId = lineId
        }
    }
}
