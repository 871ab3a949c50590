/*
 * Carries an error string resource id (-1 when unset), a message and a cause.
 */
package me.belravik.excellence.assessmentandroid.core.data

data class ApiServiceException(
    val errorResStr: Int = -1,
    val msg: String? = null,
    override val cause: Throwable? = null
) : Exception(msg, cause)
