/*
 * Builds the notification shown for a push: on Android O and later it first registers the channel,
 * then sets a tap to relaunch the app's launcher activity and fills in title and body with
 * fallbacks.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation.firebase

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import com.dratara.voice.navigation.maps.live.gps.navigation.R

class NotificationFactory {
    fun createNotification(
        context: Context,
        message: PushMessage
    ): Notification {
        val channelId = "MyFirebaseChannel"

        // Channels exist only from API 26; creating one again with the same id does not add a
        // second channel, so this runs on every call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel =
                NotificationChannel(
                    channelId,
                    "Firebase Notifications",
                    NotificationManager.IMPORTANCE_DEFAULT,
                )
            val manager = context.getSystemService(NotificationManager::class.java)
            manager.createNotificationChannel(channel)
        }

        val intent =
            context.packageManager.getLaunchIntentForPackage(context.packageName)?.apply {
                addFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK or
                    Intent.FLAG_ACTIVITY_CLEAR_TOP
                )
            }
        // FLAG_IMMUTABLE is required for PendingIntents on API 31 and later, and with request code
        // 0 every notification shares one PendingIntent that FLAG_UPDATE_CURRENT refreshes.
        val pendingIntent =
            PendingIntent.getActivity(
                context,
                0,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
            )

        return NotificationCompat
            .Builder(context, channelId)
            .setSmallIcon(R.drawable.app_icon)
            .setContentTitle(message.title ?: "Notification")
            .setContentText(message.body ?: "")
            .setAutoCancel(true)
            .setContentIntent(pendingIntent)
            .build()
    }
}
