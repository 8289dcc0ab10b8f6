package com.dratara.voice.navigation.maps.live.gps.navigation.firebase;

import com.google.firebase.messaging.RemoteMessage;

/**
 * Converts a Firebase RemoteMessage into a PushMessage; FCMService holds it lazily.
 */
public interface PushMessageMapper {
  PushMessage map(RemoteMessage message);
}
