/*
 * A choice element that is also positioned and layered, with a font size.
 */
package me.belravik.excellence.assessmentandroid.exam.entity

interface TextChoiceElement : ChoiceElement, InSpaceElement, LayeredElement {
    val fontSize: FontSize
}
