/*
 * Receives Firebase Cloud Messaging callbacks: each incoming message is turned into a PushMessage
 * by the mapper and then passed to the push handler, while a refreshed token is only logged.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation.firebase

import android.util.Log
import com.google.firebase.messaging.RemoteMessage
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class FCMService : Hilt_FCMService() {
    companion object {
        private const val TAG = "MyFirebaseMsgService"
    }

    /**
     * dagger.Lazy defers building the mapper and handler until the first message arrives.
     */
    @Inject
    lateinit var pushMessageMapper: dagger.Lazy<PushMessageMapper>

    @Inject
    lateinit var pushHandler: dagger.Lazy<PushHandler>

    override fun onMessageReceived(message: RemoteMessage) {
        val pushMessage = pushMessageMapper.get().map(message)
        pushHandler.get().handle(pushMessage)
    }

    override fun onNewToken(token: String) {
        Log.d(TAG, "Refreshed token: $token")
    }
}
