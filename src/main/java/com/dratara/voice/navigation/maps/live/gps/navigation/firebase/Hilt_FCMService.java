/*
 * Base for FCMService that creates a Hilt service component on demand and injects FCMService
 * through it. componentManager builds the manager once, and onCreate triggers injection through
 * it.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation.firebase;

import androidx.annotation.CallSuper;

import com.google.firebase.messaging.FirebaseMessagingService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_FCMService extends FirebaseMessagingService implements GeneratedComponentManagerHolder {
  /**
   * Volatile plus the lock gives double-checked creation: threads racing on the first call all get
   * one manager.
   */
  private volatile ServiceComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Makes repeated inject calls after the first do nothing.
   */
  private boolean injected;

  public Hilt_FCMService() {
    injected = false;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public ServiceComponentManager createComponentManager() {
    return new ServiceComponentManager(this);
  }

  @Override
  public final ServiceComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public void inject() {
    if (!injected) {
      // Set before injecting, so a reentrant call during injection also returns early.
      injected = true;
      ((FCMService_GeneratedInjector) generatedComponent()).injectFCMService(((FCMService) UnsafeCasts.<FCMService>unsafeCast(this)));
    }
  }

  @CallSuper
  @Override
  public void onCreate() {
    // Dependencies are injected before super.onCreate() runs.
    inject();
    super.onCreate();
  }
}
