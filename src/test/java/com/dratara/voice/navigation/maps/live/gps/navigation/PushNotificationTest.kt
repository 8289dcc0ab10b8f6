/*
 * Hands Firebase messages straight to FCMService.onMessageReceived and inspects what
 * NotificationManager posted, through Robolectric's shadow. posted is a getter, so each read sees
 * the current list. The first test checks the title, body and channel, and that a tap opens
 * SplashActivity. The second checks that nothing is posted without the POST_NOTIFICATIONS grant,
 * and that a data-only message gets a default title and empty text.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation

import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import android.os.Bundle
import com.dratara.voice.navigation.maps.live.gps.navigation.firebase.FCMService
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class PushNotificationTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val posted get() = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications

    /** A message as Firebase hands it to the service that the manifest registers (created, so Hilt injects it). */
    private fun push(vararg fields: Pair<String, String>) =
        Robolectric.buildService(FCMService::class.java).create().get()
            .onMessageReceived(RemoteMessage(Bundle().apply { fields.forEach { putString(it.first, it.second) } }))

    @Test
    fun pushShowsNotificationThatOpensApp() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        push("gcm.n.e" to "1", "gcm.n.title" to "Road closed", "gcm.n.body" to "Take the ring road")
        // single() also fails if more than one notification was posted.
        val n = posted.single()
        assertEquals("MyFirebaseChannel", n.channelId)
        assertEquals("Road closed", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals("Take the ring road", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        // savedIntent is the intent the PendingIntent wraps, so the tap target is checked without
        // firing it.
        assertEquals(SplashActivity::class.java.name, shadowOf(n.contentIntent).savedIntent.component?.className)
    }

    @Test
    fun noPostWithoutPermissionAndDefaultTitleWithoutPayload() {
        push("gcm.n.e" to "1", "gcm.n.title" to "Road closed")
        // Without the grant the message posts nothing.
        assertTrue(posted.isEmpty())
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // Only a data field is sent: the message has no title or body.
        push("deeplink" to "app://weather")
        val n = posted.single()
        assertEquals("Notification", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        // An absent text and an empty one both count as empty here.
        assertEquals("", n.extras.getCharSequence(Notification.EXTRA_TEXT)?.toString().orEmpty())
    }
}
