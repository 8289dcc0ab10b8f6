/*
 * Turns a PushMessage into a system notification and posts it only when POST_NOTIFICATIONS is
 * granted; otherwise it logs a warning and drops it. The notification is built by the factory
 * before the permission check.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation.firebase

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.util.Log
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat

class DefaultPushHandler(
    private val notificationFactory: NotificationFactory,
    private val context: Context,
) : PushHandler {
    override fun handle(message: PushMessage) {
        val notification = notificationFactory.createNotification(context, message)

        if (ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.POST_NOTIFICATIONS
            ) ==
            PackageManager.PERMISSION_GRANTED
        ) {
            val manager = NotificationManagerCompat.from(context)
            // The fixed id 1001 means each new push replaces any earlier one still shown rather
            // than stacking.
            manager.notify(1001, notification)
        } else {
            Log.w("PushHandler", "POST_NOTIFICATIONS permission not granted")
        }
    }
}
