package me.belravik.excellence.assessmentandroid.exam.entity

/**
 * Contract for elements that expose floating-point xPos and yPos coordinates.
 */
interface PositionalElement {

    val xPos: Float

    val yPos: Float

}
