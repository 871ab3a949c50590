/*
 * Wraps a list of EndpointError values as one data-class value.
 */
package me.belravik.excellence.assessmentandroid.core.data

data class ResponseError(
    val errors: List<EndpointError>
)
