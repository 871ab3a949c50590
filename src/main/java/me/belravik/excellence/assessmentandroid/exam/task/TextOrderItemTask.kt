/*
 * Word-ordering item built from two TextOrderLayouts: a bag holding all words and a box the
 * learner fills. Clicking a bag word disables it there and appends it to the box. Clicking a box
 * word removes it and re-enables it in the bag. Completion depends only on whether the box has
 * children, and the answer is the box's words.
 */
package me.belravik.excellence.assessmentandroid.exam.task

import me.belravik.excellence.assessmentandroid.exam.TextOrderLayout
import me.belravik.excellence.assessmentandroid.exam.entity.BagOfWordsElement
import me.belravik.excellence.assessmentandroid.exam.entity.TextBoxDropElement

class TextOrderItemTask() : ItemTask() {

    override val hintRequired: Boolean = true
    override val timerRequired: Boolean = true

    private var textBoxDrop: Pair<TextBoxDropElement, TextOrderLayout>? = null
    private var bagOfWords: Pair<BagOfWordsElement, TextOrderLayout>? = null

    /**
     * True as soon as the box holds one child view, not only when every word is placed.
     */
    override val completed: Boolean
        get() = hasChildren(textBoxDrop)

    override fun isValid(): Boolean {
        return textBoxDrop != null && hasChildren(bagOfWords)
    }

    override val simpleAnswer: String
        get() {
            // Yields an empty string when no box has been added.
            val answer = textBoxDrop?.run {
                second.takeIf { textBoxDrop != null && this != null }?.words
            } ?: ""
            return answer
        }

    fun addTextBoxDrop(pair: Pair<TextBoxDropElement, TextOrderLayout>) {
        textBoxDrop = pair

        pair.second.apply {
            doOnWordClick { word: String ->
                bagOfWords?.second?.enable(word)
                textBoxDrop?.second?.remove(word)

                // unCompleteBlock fires only when this removal left the box with no children.
                if (!completed) {
                    unCompleteBlock.invoke()
                }
            }
        }
    }

    fun addBagOfWords(pair: Pair<BagOfWordsElement, TextOrderLayout>) {
        bagOfWords = pair

        pair.second.apply {
            // The bag is filled with the element's words at the moment it is added.
            add(pair.first.words)

            doOnWordClick { word ->
                pair.second.disable(word)
                textBoxDrop?.second?.add(word)

                // completed is already true after the first placed word, so completeBlock runs
                // after every later placement too.
                if (completed) {
                    completeBlock.invoke()
                }
            }
        }
    }

    private fun hasChildren(pair: Pair<*, TextOrderLayout>?): Boolean {
        return pair != null && pair.second.childCount > 0
    }

    override fun clearData() {
        // Only the references are dropped; the layouts themselves are not changed here.
        bagOfWords = null
        textBoxDrop = null
    }
}
