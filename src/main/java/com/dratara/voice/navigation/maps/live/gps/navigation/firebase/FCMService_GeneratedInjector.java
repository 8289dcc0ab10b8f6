package com.dratara.voice.navigation.maps.live.gps.navigation.firebase;

/**
 * Lets the generated component inject an FCMService; Hilt_FCMService casts its component to this.
 */
public interface FCMService_GeneratedInjector {
  void injectFCMService(FCMService fCMService);
}
