/*
 * Pairs an API error's source pointer with its readable detail text.
 */
package me.belravik.excellence.assessmentandroid.core.data

data class EndpointError(val source: PathToFail, val detail: String)
