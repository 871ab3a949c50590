/*
 * Holds a single pointer string as a value type with structural equality.
 */
package me.belravik.excellence.assessmentandroid.core.data

data class PathToFail(
    val pointer: String
)
