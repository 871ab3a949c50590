/*
 * Layered in-space text with font size, style, alignment string and integer gravity.
 */
package me.belravik.excellence.assessmentandroid.exam.entity

interface DialogElement : InSpaceElement, LayeredElement {
    val fontSize: FontSize
    val style: Style
    val text: String
    val textAlign: String
    val textGravity: Int
}
