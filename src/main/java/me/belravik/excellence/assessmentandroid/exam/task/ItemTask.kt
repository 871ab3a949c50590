/*
 * Base contract for one exam item: subclasses report validity, completion and answers, and call
 * completeBlock or unCompleteBlock as the user's answer changes.
 */
package me.belravik.excellence.assessmentandroid.exam.task

abstract class ItemTask {

    protected var completeBlock: () -> Unit = {}

    protected var unCompleteBlock: () -> Unit = {}

    abstract val timerRequired: Boolean

    abstract val hintRequired: Boolean

    open val pairsAnswer: List<Pair<String, String>>? = null

    open val simpleAnswer: String? = null

    open val audioAnswer: String? = null

    abstract val completed: Boolean

    abstract fun isValid(): Boolean

    abstract fun clearData()

    /**
     * Replaces any earlier block, so only one listener is kept; until one is set, the no-op
     * default runs.
     */
    fun doOnComplete(complete: () -> Unit) {
        completeBlock = complete
    }

    fun doOnUnComplete(complete: () -> Unit) {
        unCompleteBlock = complete
    }

    open fun onPause() {}

    open fun onRestart() {}
}
