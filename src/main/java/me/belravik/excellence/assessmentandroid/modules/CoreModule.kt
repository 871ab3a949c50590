/*
 * Declares a Koin module telling the dependency container how to build the app's file, bitmap,
 * audio, timer, logging, validation, notification and device-request objects. Each single entry is
 * built once on first request and then reused, while each factory entry builds a new object on
 * every resolution. Entries whose lambda takes parameters must be resolved with parametersOf
 * values in the declared order and types.
 */
package me.belravik.excellence.assessmentandroid.modules

import androidx.appcompat.app.AppCompatActivity
import me.belravik.excellence.assessmentandroid.core.DispatcherProvider
import me.belravik.excellence.assessmentandroid.core.FullscreenLifecycleCallback
import me.belravik.excellence.assessmentandroid.core.OrientationAction
import me.belravik.excellence.assessmentandroid.core.PermissionManager
import me.belravik.excellence.assessmentandroid.core.audio.AudioPool
import me.belravik.excellence.assessmentandroid.core.data.ExcellenceLocale
import me.belravik.excellence.assessmentandroid.core.file.BitmapUtils
import me.belravik.excellence.assessmentandroid.core.file.FileFactory
import me.belravik.excellence.assessmentandroid.core.file.FileHelper
import me.belravik.excellence.assessmentandroid.core.file.StorageSnapshot
import me.belravik.excellence.assessmentandroid.core.log.Logger
import me.belravik.excellence.assessmentandroid.core.notifications.entity.ApiRequestDevices
import me.belravik.excellence.assessmentandroid.core.notifications.entity.DevicesDataSource
import me.belravik.excellence.assessmentandroid.core.notifications.local.LocalNotificationManager
import me.belravik.excellence.assessmentandroid.core.validation.EmptyFieldValidator
import me.belravik.excellence.assessmentandroid.core.validation.UsernameFieldValidator
import me.belravik.excellence.assessmentandroid.exam.Timer
import me.belravik.excellence.assessmentandroid.exam.audio.MediaFactory
import me.belravik.excellence.assessmentandroid.exam.view.ElementFactory
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

val coreModule = module {

    single { FileHelper() }

    single { FileFactory() }

    // Resolving needs parametersOf(path, size) with a String then a Long; a missing or mistyped
    // value fails at resolution.
    factory { (path: String, size: Long) ->
        StorageSnapshot(path, size)
    }

    factory { FullscreenLifecycleCallback() }

    factory { (orientation: Int) ->
        OrientationAction(orientation)
    }

    factory { ExcellenceLocale() }

    factory { EmptyFieldValidator() }

    factory { UsernameFieldValidator() }

    // androidContext() fails unless Koin was started with an Android context, and this single
    // keeps that context for the container's lifetime.
    single { ElementFactory(androidContext()) }

    single { BitmapUtils() }

    single { DispatcherProvider() }

    single { AudioPool() }

    single { Timer() }

    single { Logger() }

    single { MediaFactory() }

    // A factory gives each requesting activity its own manager bound to that activity.
    factory { (activity: AppCompatActivity) ->
        PermissionManager(activity)
    }

    single { LocalNotificationManager(androidContext()) }

    // The device id becomes the token and os is fixed, so parametersOf("abc") yields token "abc",
    // os "android".
    factory { (deviceId: String) ->
        ApiRequestDevices(
            token = deviceId,
            os = "android"
        )
    }

    single { DevicesDataSource() }

}
