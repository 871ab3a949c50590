/*
 * Represents an outcome as either Success carrying non-null data or Error, which as
 * Result<Nothing> fits any Result<T>.
 */
package me.belravik.excellence.assessmentandroid.core.data

sealed class Result<out T : Any> {

    data class Success<out T : Any>(val data: T) : Result<T>()

    /**
     * Every Error field is optional, and errorMessageResId defaults to -1 when not given.
     */
    data class Error(
        val cause: Exception? = null,
        val propertyErrors: List<PropertyError>? = null,
        val errorMessage: String? = null,
        val errorMessageResId: Int = -1
    ) : Result<Nothing>()

    override fun toString(): String {
        return when (this) {
            is Success<*> -> "Success[data=$data]"
            is Error -> "Error[exception=$cause list=$propertyErrors " +
                "errorMessage=$errorMessage, errorMessageResId=$errorMessageResId]"
        }
    }

}
