/*
 * A choice element with an optional set string that may be null.
 */
package me.belravik.excellence.assessmentandroid.exam.entity

interface ChoiceOfSetElement : ChoiceElement {
    val set: String?
}
