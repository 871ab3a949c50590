/*
 * Drag-and-drop fill-in-the-blanks item. Each choice TextView is tagged with its value, and
 * touching it starts a plain-text drag of that value and hides the view. TextWithBlanksView
 * receives the drops, reports completion and the answer pairs, and on a dismissal the matching
 * choice is shown again and unCompleteBlock fires. The blanked text is set only once the first
 * choice has a measured size, because blank sizes are scaled from it.
 */
package me.belravik.excellence.assessmentandroid.exam.task

import android.content.ClipData
import android.content.ClipDescription
import android.text.SpannedString
import android.util.Size
import android.view.View
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import me.belravik.excellence.assessmentandroid.core.ext.doOnLayoutChange
import me.belravik.excellence.assessmentandroid.exam.TextWithBlanksView
import me.belravik.excellence.assessmentandroid.exam.entity.FontSize
import me.belravik.excellence.assessmentandroid.exam.entity.TextChoiceElement
import me.belravik.excellence.assessmentandroid.exam.entity.TextWithBlanksElement
import org.koin.core.KoinComponent

class TextWithBlanksItemTask() : ItemTask(), KoinComponent {
    override val hintRequired: Boolean = true
    override val timerRequired: Boolean = true

    private var textWithBlanks: Pair<TextWithBlanksElement, TextWithBlanksView>? = null
    private val choices = mutableListOf<Pair<TextChoiceElement, TextView>>()

    override val completed: Boolean
        get() = textWithBlanks?.second?.completed ?: false

    /**
     * At least two choices are required.
     */
    override fun isValid(): Boolean = textWithBlanks != null && choices.size > 1

    override val pairsAnswer: List<Pair<String, String>>
        get() = textWithBlanks?.second?.results ?: emptyList()

    fun addChoice(pair: Pair<TextChoiceElement, TextView>) {
        choices.apply {
            // Only the first choice gets a layout listener, since only its size is used for the
            // blanks.
            if (isEmpty()) {
                pair.second.doOnLayoutChange {
                    checkChoiceIsMeasured()
                }
            }

            pair.second.tag = pair.first.value

            pair.second.setOnTouchListener(touchListener)

            add(pair)
        }
    }

    fun addTextWithBlanks(pair: Pair<TextWithBlanksElement, TextWithBlanksView>) {
        textWithBlanks = pair
        pair.apply {
            second.apply {
                // Either this view or the first choice may finish layout last, so both re-run the
                // check.
                doOnLayoutChange {
                    checkChoiceIsMeasured()
                }

                doOnChoiceDismissed {
                    restoreChoice(it)
                    unCompleteBlock.invoke()
                }

                doOnChoice {
                    if (completed) {
                        completeBlock.invoke()
                    }
                }
            }
        }
    }

    private fun restoreChoice(choice: String) {
        choices.forEach { (element, view) ->
            if (element.value == choice) {
                view.post {
                    view.visibility = View.VISIBLE
                }
                return
            }
        }
    }

    /**
     * Runs for each touch event delivered, passing the view as the drag's local state, and returns
     * false so the event is not consumed.
     */
    private val touchListener = View.OnTouchListener { view, _ ->
        ViewCompat.startDragAndDrop(
            view,
            ClipData(
                view.tag.toString(),
                arrayOf(ClipDescription.MIMETYPE_TEXT_PLAIN),
                ClipData.Item(view.tag.toString())
            ),
            View.DragShadowBuilder(view),
            view,
            0
        )
        // Hiding is posted, so it happens after startDragAndDrop has built the shadow from the
        // visible view.
        view.post {
            view.isVisible = false
        }
        false
    }

    private fun ensureSpannable() {
        // Sizing is skipped whenever the view already holds a SpannedString.
        if (textWithBlanks?.second?.text is SpannedString) {
            return
        }

        val firstPairValue = textWithBlanks?.first?.fontSize
        val firstPairMultiplier = firstPairValue?.multiplier ?: FontSize.DEFAULT.multiplier

        // choices is not empty here, because only checkChoiceIsMeasured calls this, after it has
        // found a measured first choice.
        val secondPairValue = choices.first().first.fontSize
        val secondPairMultiplier = secondPairValue.multiplier

        // For example, a text multiplier of 1.5 and a choice multiplier of 1.0 give 1.5, so a
        // 200x60 choice yields 300x90 blanks.
        val multiply = firstPairMultiplier / secondPairMultiplier

        val width = choices.first().second.width * multiply
        val height = choices.first().second.height * multiply

        textWithBlanks?.second?.apply {
            setTextWithBlanks(
                textWithBlanks?.first?.value,
                Size(width.toInt(), height.toInt())
            )
        }
    }

    // Returns true while the first choice has not been measured yet
    private fun checkChoiceIsMeasured(): Boolean {
        // The result is true when there is no choice yet or the first choice still has zero width
        // or height.
        val result = choices.firstOrNull()
            ?.run {
                val h = second.height
                val w = second.width
                h <= 0 || w <= 0
            } ?: true

        if (!result) {
            ensureSpannable()
        }
        return result
    }

    override fun clearData() {
        // Both the choice list and the text view reference are dropped, so isValid fails until
        // they are added again.
        choices.clear()
        textWithBlanks = null
    }
}
