/*
 * Pairs a property name with its message as a plain value type.
 */
package me.belravik.excellence.assessmentandroid.core.data

data class PropertyError(
    val property: String,
    val message: String
)
