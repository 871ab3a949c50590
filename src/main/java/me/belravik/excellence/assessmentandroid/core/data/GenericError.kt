/*
 * Wraps a list of error descriptions under an errors field.
 */
package me.belravik.excellence.assessmentandroid.core.data

data class GenericError(val errors: List<ErrorDescription>)
