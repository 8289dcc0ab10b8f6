package com.dratara.voice.navigation.maps.live.gps.navigation;

/**
 * Hilt_MainApplication casts its generated component to this type to inject MainApplication.
 */
public interface MainApplication_GeneratedInjector {
  void injectMainApplication(MainApplication mainApplication);
}
