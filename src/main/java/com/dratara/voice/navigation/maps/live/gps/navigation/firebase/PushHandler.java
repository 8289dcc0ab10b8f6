package com.dratara.voice.navigation.maps.live.gps.navigation.firebase;

/**
 * Receives each mapped PushMessage to act on; FCMService holds it lazily.
 */
public interface PushHandler {
  void handle(PushMessage message);
}
