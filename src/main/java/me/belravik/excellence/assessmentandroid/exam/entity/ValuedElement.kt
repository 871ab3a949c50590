package me.belravik.excellence.assessmentandroid.exam.entity

/**
 * The value string an element carries, if any.
 */
interface ValuedElement {
    val value: String?
}
