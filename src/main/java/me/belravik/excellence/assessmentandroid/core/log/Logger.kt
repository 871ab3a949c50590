/*
 * Wraps Android's Log so callers send debug messages through Log.d and failures with a throwable
 * through Log.e, under one of the fixed tag strings kept in the companion object.
 */
package me.belravik.excellence.assessmentandroid.core.log

import android.util.Log

class Logger {

    companion object Tag {
        const val VIDEO = "VIDEO_ELEMENT"
        const val AUDIO = "AUDIO"
        const val AUDIO_RECORD = "AUDIO_RECORDING"
        const val EXAM_ANSWER = "EXAM_ANSWER"
        const val EXAM_START = "EXAM_START"
        const val AUTH = "AUTHENTICATION"
        const val DOWNLOADING = "EXAM_DOWNLOADING"
        const val API = "OPTIMUM_API"
    }

    fun log(tag: String, message: String) = Log.d(tag, message)

    fun log(tag: String, message: String, exception: Throwable) =
        Log.e(tag, message, exception)
}
