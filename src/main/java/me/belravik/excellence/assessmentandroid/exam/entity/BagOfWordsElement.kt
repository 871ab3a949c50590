/*
 * A spatial, layered, valued element that also carries an ordered list of words.
 */
package me.belravik.excellence.assessmentandroid.exam.entity

interface BagOfWordsElement : InSpaceElement, LayeredElement, ValuedElement {
    val words: List<String>
}
