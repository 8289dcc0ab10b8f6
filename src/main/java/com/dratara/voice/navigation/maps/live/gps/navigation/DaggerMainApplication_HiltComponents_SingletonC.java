/*
 * Builds the app-wide dependency graph from the application context and hands out service
 * components whose one injection target is FCMService. The Builder must be given an
 * ApplicationContextModule before build, and SingletonCImpl reads the context from it once.
 * SingletonCImpl then keeps two providers: one makes a DefaultPushMessageMapper, the other a
 * DefaultPushHandler with a fresh NotificationFactory and that context. ServiceCBuilder must be
 * given the Service before build, and the ServiceCImpl it makes uses the singleton's providers
 * when injectFCMService is called.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation;

import android.app.Service;
import android.content.Context;

import com.dratara.voice.navigation.maps.live.gps.navigation.firebase.DefaultPushHandler;
import com.dratara.voice.navigation.maps.live.gps.navigation.firebase.DefaultPushMessageMapper;
import com.dratara.voice.navigation.maps.live.gps.navigation.firebase.FCMService;
import com.dratara.voice.navigation.maps.live.gps.navigation.firebase.FCMService_MembersInjector;
import com.dratara.voice.navigation.maps.live.gps.navigation.firebase.NotificationFactory;
import com.dratara.voice.navigation.maps.live.gps.navigation.firebase.PushHandler;
import com.dratara.voice.navigation.maps.live.gps.navigation.firebase.PushMessageMapper;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Set;

import javax.inject.Provider;

/**
 * The component behind MainApplication_HiltComponents$SingletonC. Its one binding job is FCMService:
 * PushMessageMapper is DefaultPushMessageMapper and PushHandler is DefaultPushHandler with a
 * NotificationFactory and the application context. No activity, fragment, view or ViewModel of
 * the app is a Hilt entry point, so the retained component is never asked for.
 */
public final class DaggerMainApplication_HiltComponents_SingletonC {
  /**
   * A private constructor means the component is only reached through builder().
   */
  private DaggerMainApplication_HiltComponents_SingletonC() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    /**
     * Null is refused here, so a missing module fails at this call and not later inside build.
     */
    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    public MainApplication_HiltComponents$SingletonC build() {
      // Throws when applicationContextModule was never set, because SingletonCImpl cannot be built
      // without the context.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      return new SingletonCImpl(applicationContextModule);
    }
  }

  private static final class SingletonCImpl extends MainApplication_HiltComponents$SingletonC {
    private final Context applicationContext;

    /**
     * Neither provider caches. Each get() builds a new object, so repeated requests never share a
     * mapper or a handler.
     */
    private final Provider<PushMessageMapper> pushMessageMapperProvider;

    private final Provider<PushHandler> pushHandlerProvider;

    private SingletonCImpl(ApplicationContextModule applicationContextModule) {
      this.applicationContext = ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule);
      this.pushMessageMapperProvider = DefaultPushMessageMapper::new;
      // The lambda reads applicationContext each time it runs, and that field is set on the first
      // line of the constructor. Every handler therefore receives the application context.
      this.pushHandlerProvider = () -> new DefaultPushHandler(new NotificationFactory(), applicationContext);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      return new ServiceCBuilder(this);
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      // Any caller that asks for the retained component gets this exception and no component.
      throw new UnsupportedOperationException("No activity of this app is a Hilt entry point");
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      return Collections.emptySet();
    }

    @Override
    public void injectMainApplication(MainApplication mainApplication) {
      // MainApplication has no injected fields.
    }
  }

  private static final class ServiceCBuilder implements MainApplication_HiltComponents$ServiceC.Builder {
    private final SingletonCImpl singletonCImpl;

    /**
     * The service is kept only for the check in build(); ServiceCImpl is made without it.
     */
    private Service service;

    private ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public ServiceComponent build() {
      // Throws when service(...) was not called before build().
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonCImpl);
    }
  }

  private static final class ServiceCImpl extends MainApplication_HiltComponents$ServiceC {
    private final SingletonCImpl singletonCImpl;

    private ServiceCImpl(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public void injectFCMService(FCMService fcmService) {
      // A new members injector is made on each call. It passes the singleton's handler and mapper
      // providers to the FCMService instance.
      FCMService_MembersInjector.create(singletonCImpl.pushHandlerProvider, singletonCImpl.pushMessageMapperProvider).injectMembers(fcmService);
    }
  }
}
