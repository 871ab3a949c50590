/*
 * Models a loaded value as one of four states (initial, loading, successful or error), each
 * carrying optional data and an integer code. Most flags are computed once from the code and data
 * when the state is built. notLoaded, inProgressOrNotConsumed and consumed are read live because
 * consume() raises a per-instance counter. Factory records each state it builds, so a reload keeps
 * the previous data and an error can see whether that data was an empty collection.
 */
package me.belravik.excellence.assessmentandroid.core.data

sealed class LoadingState<T> private constructor(val code: Int, val data: T?) {

    companion object Code {

        @JvmStatic
        val SUCCESS: Int = 1
        @JvmStatic
        val ERROR: Int = 2
        @JvmStatic
        val LOADING: Int = 3
        @JvmStatic
        val INITIAL: Int = 4

    }

    class Successful<T>(
            val result: T?
    ) : LoadingState<T>(SUCCESS, result)

    class Error<T>(
            val message: String? = null,
            data: T? = null,
            val detailedMessages: Map<Int, String> = emptyMap(),
    ) : LoadingState<T>(ERROR, data) {
        /**
         * Both extra constructors build an error with only detailed messages, leaving message and
         * data null.
         */
        constructor(vararg pairs: Pair<Int, String>) : this(detailedMessages = pairs.toMap())
        constructor(errorDetails: Map<Int, String>) : this(detailedMessages = errorDetails)
    }

    class Loading<T>(
            val progress: Int = 0,
            val total: Int = 100,
            data: T? = null
    ) : LoadingState<T>(LOADING, data)

    class Initial<T>(
            data: T? = null
    ) : LoadingState<T>(INITIAL, data)

    val successful: Boolean = code == SUCCESS

    val failed: Boolean = code == ERROR

    /**
     * A successful state that has been consumed at least once also reports notLoaded.
     */
    val notLoaded: Boolean get() = code == INITIAL || failed || (successful && consumed)

    val inProgress: Boolean = code == LOADING

    val inProgressOrNotConsumed: Boolean get() = inProgress || (successful && !consumed)

    val hasData: Boolean = data != null

    /**
     * Only an empty Collection counts as empty; null data or any non-collection value gives false.
     */
    val isEmpty: Boolean = (data as? Collection<*>)?.isEmpty() ?: false

    val hasNotEmptyData: Boolean = hasData && !isEmpty

    val noDataOrEmpty: Boolean = !hasData || isEmpty

    val loadingWithNotEmptyData: Boolean = inProgress && hasNotEmptyData

    val successWithNotEmptyData: Boolean = successful && hasNotEmptyData

    val loadingWithNoDataOrEmpty: Boolean = inProgress && noDataOrEmpty

    val errorWithNoDataOrEmpty: Boolean = failed && noDataOrEmpty

    val errorMessage: String? get() = (this as? Error<T>)?.message

    var consumeCount: Int = 0
        private set

    val consumed: Boolean get() = consumeCount > 0

    fun detailedMessage(key: Int) = (this as? Error<T>)?.detailedMessages?.get(key)

    /**
     * For an error holding the key, returns a new Error without it, e.g. details {1:"a",2:"b"}
     * minus key 1 leaves {2:"b"}, and the copy starts with consumeCount 0; otherwise the same
     * instance comes back.
     */
    fun withoutDetailedMessage(key: Int): LoadingState<T> {
        if (failed && detailedMessage(key) != null) {
            val newDetails = (this as? Error<T>)?.detailedMessages?.toMutableMap()?.apply {
                remove(key)
            }
            return Error(
                    message = errorMessage,
                    detailedMessages = newDetails ?: emptyMap(),
                    data = data
            )
        }
        return this
    }

    /**
     * Postfix increment returns the count before this call, so the first consume() returns 0.
     */
    fun consume() = consumeCount++

    class Factory<T>(
            private val emptyMessage: String? = null
    ) {
        var prevState: LoadingState<T>? = null
            private set

        // Without an explicit data argument the loading state reuses the last state's data, and
        // total stays at its default of 100.
        fun loading(progress: Int = 0, data: T? = prevState?.data): LoadingState<T> {
            return saveAndReturn {
                Loading(progress, data = data)
            }
        }

        fun error(
                message: String,
                detailedMessages: Map<Int, String> = emptyMap(),
        ): LoadingState<T> {
            return saveAndReturn {
                prevState?.let {
                    // When the previous data was an empty collection, the given message and
                    // detailed messages are dropped in favour of emptyMessage.
                    if (it.isEmpty) Error(emptyMessage, it.data)
                    else Error(message, it.data, detailedMessages)
                } ?: Error(message, detailedMessages = detailedMessages)
            }
        }

        fun success(data: T?): LoadingState<T> {
            return saveAndReturn {
                // An empty collection becomes an Error with emptyMessage, so it reports failed and
                // not successful.
                if (data is Collection<*> && data.isEmpty()) Error(emptyMessage, data)
                else Successful(data)
            }
        }

        fun init(data: T?): LoadingState<T> {
            return saveAndReturn {
                Initial(data)
            }
        }

        private fun saveAndReturn(block: () -> LoadingState<T>): LoadingState<T> {
            return block().apply {
                prevState = this
            }
        }
    }
}
