/*
 * Declares the per-service Hilt component: a Service is bound through the Builder, and
 * injectFCMService fills the injected fields of the messaging service.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation;

import android.app.Service;

import com.dratara.voice.navigation.maps.live.gps.navigation.firebase.FCMService;
import com.dratara.voice.navigation.maps.live.gps.navigation.firebase.FCMService_GeneratedInjector;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.internal.GeneratedComponent;

public abstract class MainApplication_HiltComponents$ServiceC implements FCMService_GeneratedInjector, ServiceComponent, GeneratedComponent {

    public interface Builder extends ServiceComponentBuilder {
        @Override
        ServiceComponent build();

        @Override
        ServiceComponentBuilder service(Service service);
    }

    /**
     * Must run before the service uses any injected field, otherwise those fields stay unset.
     */
    @Override
    public abstract void injectFCMService(FCMService fcmService);
}
