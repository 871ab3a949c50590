/*
 * Exposes one read-only flag telling whether the element plays automatically.
 */
package me.belravik.excellence.assessmentandroid.exam.entity

interface AutoPlayElement {
    val autoPlay: Boolean
}
