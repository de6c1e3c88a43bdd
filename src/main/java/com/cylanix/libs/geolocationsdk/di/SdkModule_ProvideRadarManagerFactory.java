package com.cylanix.libs.geolocationsdk.di;

import android.content.Context;

import com.cylanix.android.awsdkutils.eventbus.EventBusPublisher;
import com.cylanix.libs.geolocationsdk.config.AppConfig;
import com.cylanix.libs.geolocationsdk.config.IConfigStore;
import com.cylanix.libs.geolocationsdk.logging.ILogHandler;
import com.cylanix.libs.geolocationsdk.radar.IRadarManager;
import com.cylanix.libs.geolocationsdk.store.ICallbackStore;

import fc.a_2;


import app.inject.c_2;
import dagger.internal.Preconditions;

/**
 * Builds IRadarManager from six dependencies. Each get() call resolves them all and calls the
 * module again, so this class shares nothing between calls.
 */
public final class SdkModule_ProvideRadarManagerFactory implements c_2 {
  private final SdkModule module;

  private final a_2 contextProvider;

  private final a_2 callbackStoreProvider;

  private final a_2 appConfigProvider;

  private final a_2 configStoreProvider;

  private final a_2 busProvider;

  private final a_2 logHandlerProvider;

  /**
   * All six providers have the same declared type. Their order here must match create and the
   * casts in get, because a swap compiles and fails only at runtime.
   */
  public SdkModule_ProvideRadarManagerFactory(SdkModule module,
      a_2 contextProvider, a_2 callbackStoreProvider,
      a_2 appConfigProvider, a_2 configStoreProvider,
      a_2 busProvider, a_2 logHandlerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.callbackStoreProvider = callbackStoreProvider;
    this.appConfigProvider = appConfigProvider;
    this.configStoreProvider = configStoreProvider;
    this.busProvider = busProvider;
    this.logHandlerProvider = logHandlerProvider;
  }

  @Override
  public IRadarManager get() {
    // busProvider must yield an EventBusPublisher, and contextProvider must yield an android
    // Context. A wrong type throws ClassCastException before provideRadarManager runs.
    return provideRadarManager(module, (Context) contextProvider.get(), (ICallbackStore) callbackStoreProvider.get(), (AppConfig) appConfigProvider.get(), (IConfigStore) configStoreProvider.get(), (EventBusPublisher) busProvider.get(), (ILogHandler) logHandlerProvider.get());
  }

  public static SdkModule_ProvideRadarManagerFactory create(SdkModule module,
      a_2 contextProvider, a_2 callbackStoreProvider,
      a_2 appConfigProvider, a_2 configStoreProvider,
      a_2 busProvider, a_2 logHandlerProvider) {
    return new SdkModule_ProvideRadarManagerFactory(module, contextProvider, callbackStoreProvider, appConfigProvider, configStoreProvider, busProvider, logHandlerProvider);
  }

  public static IRadarManager provideRadarManager(SdkModule instance, Context context,
      ICallbackStore callbackStore, AppConfig appConfig, IConfigStore configStore,
      EventBusPublisher eventPublisher, ILogHandler logHandler) {
    IRadarManager radarManager = instance.provideRadarManager(context, callbackStore, appConfig, configStore, eventPublisher, logHandler);
    Preconditions.checkNotNullFromProvides(radarManager);
    return radarManager;
  }
}
