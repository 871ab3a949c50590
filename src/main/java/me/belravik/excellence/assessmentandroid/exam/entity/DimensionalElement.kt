/*
 * Exposes a height and a width, both as Float values.
 */
package me.belravik.excellence.assessmentandroid.exam.entity

interface DimensionalElement {

    val height: Float
    val width: Float
}
