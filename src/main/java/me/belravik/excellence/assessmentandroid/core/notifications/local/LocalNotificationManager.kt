/*
 * Builds and posts a local notification that opens a given activity when tapped. sendNotification
 * first stores the system NotificationManager in the lateinit field. createNotificationChannel
 * reads that field, so it only works when called from sendNotification after that assignment. On
 * Android O and later, the channel is registered before every post and the notification is built
 * against it. Older versions use the builder without a channel and turn on the default sound,
 * lights and vibration.
 */
package me.belravik.excellence.assessmentandroid.core.notifications.local

import android.annotation.TargetApi
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

class LocalNotificationManager(private val context: Context) {
    /**
     * Assigned at the start of each sendNotification call; reading it before the first call throws
     * because it is lateinit.
     */
    private lateinit var notificationManager: NotificationManager

    fun sendNotification(
        cls: Class<*>,
        textNotification: String?,
        titleNotification: String,
        drawable: Int,
        idNotification: Int
    ) {
        notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Durations are in milliseconds and alternate between off and on, starting with the delay:
        // wait 100, vibrate 100, wait 200, vibrate 300.
        val pattern = longArrayOf(100, 100, 200, 300)
        val notificationIntent = Intent(context, cls)
        // The target activity starts in a new task with any existing task cleared, so tapping the
        // notification leaves that activity alone on the back stack; NEW_TASK also allows starting
        // it from a non-activity context.
        notificationIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                Intent.FLAG_ACTIVITY_CLEAR_TASK
        val intent = PendingIntent.getActivity(
            context, REQUEST_CODE_NOTIFICATION,
            notificationIntent, 0)
        val builder: NotificationCompat.Builder
        builder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel()
            NotificationCompat.Builder(context, CHANNEL_ID).setSmallIcon(drawable)
                .setContentTitle(titleNotification)
                .setContentText(textNotification).setVibrate(pattern)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setAutoCancel(true).apply {
                    setContentIntent(intent)
                }
        } else {
            NotificationCompat.Builder(context).setSmallIcon(drawable)
                .setContentTitle(titleNotification)
                .setContentText(textNotification).setVibrate(pattern)
                .setDefaults(NotificationCompat.DEFAULT_ALL).setAutoCancel(true)
                .apply {
                    setContentIntent(intent)
                }
        }
        // An id of 0 is mapped to SIMPLE_NOTIFICATION_ID (1), so calls with id 0 or id 1 post to
        // the same slot, and the later notification replaces the earlier one.
        NotificationManagerCompat.from(context).notify(if (idNotification == 0) SIMPLE_NOTIFICATION_ID else idNotification, builder.build())
    }

    /**
     * Creating a channel whose id already exists does not duplicate it, so calling this on every
     * send is harmless.
     */
    @TargetApi(Build.VERSION_CODES.O)
    private fun createNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val importance = android.app.NotificationManager.IMPORTANCE_DEFAULT
            val mChannel = NotificationChannel(CHANNEL_ID, CHANNEL_NAME, importance)
            mChannel.description = CHANNEL_DESCRIPTION
            notificationManager.createNotificationChannel(mChannel)
        }
    }

    companion object {
        private const val CHANNEL_ID = "122"
        private const val CHANNEL_NAME = "Excellence"
        private const val CHANNEL_DESCRIPTION = "Notifications for the app Excellence"
        const val REQUEST_CODE_NOTIFICATION = 0
        const val SIMPLE_NOTIFICATION_ID = 1
    }
}
