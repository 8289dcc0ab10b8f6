/*
 * Sets the two lazy dependencies of an FCMService: a PushHandler and a PushMessageMapper.
 * injectMembers wraps each provider and hands it to a static setter that writes the service field
 * directly.
 */
package com.dratara.voice.navigation.maps.live.gps.navigation.firebase;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class FCMService_MembersInjector implements MembersInjector<FCMService> {
  private final Provider<PushHandler> pushHandlerProvider;

  private final Provider<PushMessageMapper> pushMessageMapperProvider;

  public FCMService_MembersInjector(Provider<PushHandler> pushHandlerProvider,
      Provider<PushMessageMapper> pushMessageMapperProvider) {
    this.pushHandlerProvider = pushHandlerProvider;
    this.pushMessageMapperProvider = pushMessageMapperProvider;
  }

  public static MembersInjector<FCMService> create(
      Provider<PushHandler> pushHandlerProvider,
      Provider<PushMessageMapper> pushMessageMapperProvider) {
    return new FCMService_MembersInjector(pushHandlerProvider, pushMessageMapperProvider);
  }

  @Override
  public void injectMembers(FCMService instance) {
    // DoubleCheck.lazy makes each Lazy create its object on the first get and reuse it after, so
    // nothing is built at injection time.
    injectPushHandler(instance, DoubleCheck.lazy(pushHandlerProvider));
    injectPushMessageMapper(instance, DoubleCheck.lazy(pushMessageMapperProvider));
  }

  /**
   * Assigns the field directly, so pushHandler in FCMService cannot be private.
   */
  public static void injectPushHandler(FCMService instance, Lazy<PushHandler> pushHandler) {
    instance.pushHandler = pushHandler;
  }

  public static void injectPushMessageMapper(FCMService instance,
      Lazy<PushMessageMapper> pushMessageMapper) {
    instance.pushMessageMapper = pushMessageMapper;
  }
}
