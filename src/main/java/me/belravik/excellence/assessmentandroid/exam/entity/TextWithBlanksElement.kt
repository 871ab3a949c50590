/*
 * Text with blanks: positioned, layered, valued, with font size, Style and gravity.
 */
package me.belravik.excellence.assessmentandroid.exam.entity

interface TextWithBlanksElement : InSpaceElement, LayeredElement, ValuedElement {
    val fontSize: FontSize

    val style: Style

    val textGravity: Int
}
