/*
 * Provides debug-only logging and analytics helpers. log builds its message lazily inside debug,
 * so the message block and the Koin lookup of Logger run only when BuildConfig.DEBUG is true. When
 * a throwable is given, log uses the error overload. analyticsEvent sends a Firebase Analytics
 * event named by the enum's key, with optional parameters added by the builder.
 */
package me.belravik.excellence.assessmentandroid.core.log

import com.google.firebase.analytics.ktx.ParametersBuilder
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase

import me.belravik.excellence.assessmentandroid.BuildConfig
import me.belravik.excellence.assessmentandroid.core.constans.Constants

import org.koin.core.KoinComponent
import org.koin.core.get

// Runs the block only in debug builds.
inline fun debug(block: () -> Unit) {
    if (BuildConfig.DEBUG) {
        block.invoke()
    }
}

inline fun KoinComponent.log(
    tag: String,
    e: Throwable? = null,
    block: () -> String
) {
    debug {
        val message = block()
        val logger = get<Logger>()
        e?.let {
            logger.log(tag, message, e)
        } ?: logger.log(tag, message)
    }
}

/**
 * Overload without a throwable that passes e = null, so the message goes to Log.d.
 */
fun KoinComponent.log(tag: String, block: () -> String) =
    log(tag, null, block)

inline fun analyticsEvent(event: Constants.AnalyticsEvent, builder: ParametersBuilder.() -> Unit = {}) {
    Firebase.analytics.logEvent(event.key) {
        builder()
    }
}
