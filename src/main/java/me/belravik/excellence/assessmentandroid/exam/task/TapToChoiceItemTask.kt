/*
 * Single-choice item: each added view is tagged with its choice value. Tapping a view makes it the
 * only selected one, stores its tag as the answer and runs completeBlock.
 */
package me.belravik.excellence.assessmentandroid.exam.task

import android.view.View
import me.belravik.excellence.assessmentandroid.exam.entity.ChoiceElement

class TapToChoiceItemTask : ItemTask() {
    override val hintRequired: Boolean = true
    override val timerRequired: Boolean = true

    private val choices = mutableListOf<Pair<ChoiceElement, View>>()

    var choice: String? = null
        private set

    /**
     * An empty tag value leaves the item incomplete even after a tap.
     */
    override val completed: Boolean
        get() = choice?.isNotEmpty() ?: false

    override val simpleAnswer: String?
        get() = choice

    override fun isValid(): Boolean = choices.isNotEmpty()

    fun addChoice(pair: Pair<ChoiceElement, View>) {
        pair.second.tag = pair.first.value
        pair.second.setOnClickListener { onChoice(it) }
        choices.add(pair)
    }

    override fun clearData() {
        choices.clear()
    }

    private fun onChoice(view: View) {
        choices.forEach {
            val choice = it.second
            choice.apply {
                if (view == this) {
                    // The chosen view stops taking clicks, so tapping it again neither reselects
                    // nor repeats completeBlock, while every other view is made clickable and
                    // deselected again.
                    isClickable = false
                    isSelected = true
                } else {
                    isClickable = true
                    isSelected = false
                }
            }
        }

        choice = view.tag.toString()
        completeBlock.invoke()
    }
}
