/*
 * Handles Firebase Cloud Messaging callbacks using helpers that Koin injects lazily on first
 * access. A new registration token is saved to preferences, then sent through DevicesDataSource in
 * a coroutine on the IO dispatcher; neither the success nor the error result triggers any action.
 * Incoming messages that carry a notification payload are shown through LocalNotificationManager.
 */
package me.belravik.excellence.assessmentandroid.core.notifications.push

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import me.belravik.excellence.assessmentandroid.MainActivity
import me.belravik.excellence.assessmentandroid.R
import me.belravik.excellence.assessmentandroid.core.DispatcherProvider
import me.belravik.excellence.assessmentandroid.core.data.Result
import me.belravik.excellence.assessmentandroid.core.notifications.entity.DevicesDataSource
import me.belravik.excellence.assessmentandroid.core.notifications.local.LocalNotificationManager
import me.belravik.excellence.assessmentandroid.core.storage.PreferencesHelper

import org.koin.core.KoinComponent
import org.koin.core.inject

class PushNotificationService : FirebaseMessagingService(), KoinComponent {
    private val notificationManager by inject<LocalNotificationManager>()
    private val dataSource by inject<DevicesDataSource>()
    private val dispatchers by inject<DispatcherProvider>()
    private val preferences by inject<PreferencesHelper>()

    companion object {
        private val TAG = PushNotificationService::class.java.simpleName
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        // The token is saved before the upload starts, so it stays stored even if the network call
        // fails.
        preferences.firebaseToken = token
        // GlobalScope keeps the upload from being tied to the service's lifetime.
        GlobalScope.launch(dispatchers.io) {
            when (dataSource.devices(token)) {
                is Result.Success -> {}
                is Result.Error -> {}
            }
        }
    }

    /**
     * Messages with only a data payload have a null notification and produce nothing here.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // Check if message contains a notification payload.
        remoteMessage.notification?.let {
            // A missing title becomes an empty string because the parameter is non-null, while a
            // null body is passed through as is. Id 1 makes each message replace the previous one.
            notificationManager.sendNotification(
                MainActivity::class.java,
                it.body,
                it.title ?: "",
                R.mipmap.ic_launcher_round,
                1
            )
        }

    }
}
