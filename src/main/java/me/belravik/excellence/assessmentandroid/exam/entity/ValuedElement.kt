package me.belravik.excellence.assessmentandroid.exam.entity

/**
 * Implementers must always expose a non-null value string.
 */
interface ValuedElement {
    val value: String
}
