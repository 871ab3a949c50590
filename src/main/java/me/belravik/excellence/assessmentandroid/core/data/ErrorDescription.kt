/*
 * Holds the detail text of a single error description.
 */
package me.belravik.excellence.assessmentandroid.core.data

data class ErrorDescription(val detail: String)
