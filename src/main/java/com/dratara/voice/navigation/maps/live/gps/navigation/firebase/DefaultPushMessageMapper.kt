/*
 * Copies title and body from the RemoteMessage's notification payload and the "deeplink" entry
 * from its data map; any missing part becomes null.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation.firebase

import com.google.firebase.messaging.RemoteMessage

class DefaultPushMessageMapper : PushMessageMapper {
    override fun map(message: RemoteMessage): PushMessage =
        PushMessage(
            title = message.notification?.title,
            body = message.notification?.body,
            deeplink = message.data["deeplink"],
        )
}
