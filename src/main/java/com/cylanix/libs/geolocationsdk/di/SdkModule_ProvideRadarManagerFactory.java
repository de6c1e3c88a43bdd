/*
 * Supplies an IRadarManager by taking six dependencies from their providers and passing them, with
 * the SdkModule, to the module's provideRadarManager method. get() calls each provider's get() on
 * every call and keeps no instance, so any reuse depends on how the providers and the module
 * behave. The static provideRadarManager works without a factory instance and rejects a null
 * result.
 */
package com.cylanix.libs.geolocationsdk.di;

import android.content.Context;

import com.cylanix.android.awsdkutils.eventbus.EventBusPublisher;
import com.cylanix.libs.geolocationsdk.config.AppConfig;
import com.cylanix.libs.geolocationsdk.config.IConfigStore;
import com.cylanix.libs.geolocationsdk.logging.ILogHandler;
import com.cylanix.libs.geolocationsdk.radar.IRadarManager;
import com.cylanix.libs.geolocationsdk.store.ICallbackStore;



import app.inject.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SdkModule_ProvideRadarManagerFactory implements Factory {
  private final SdkModule module;

  private final Provider contextProvider;

  private final Provider callbackStoreProvider;

  private final Provider appConfigProvider;

  private final Provider configStoreProvider;

  private final Provider busProvider;

  private final Provider logHandlerProvider;

  public SdkModule_ProvideRadarManagerFactory(SdkModule module,
      Provider contextProvider, Provider callbackStoreProvider,
      Provider appConfigProvider, Provider configStoreProvider,
      Provider busProvider, Provider logHandlerProvider) {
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
    // The providers are raw, so each value is cast to its parameter type, and a provider bound to
    // the wrong type fails here with a ClassCastException. The providers are read left to right,
    // in argument order.
    return provideRadarManager(module, (Context) contextProvider.get(), (ICallbackStore) callbackStoreProvider.get(), (AppConfig) appConfigProvider.get(), (IConfigStore) configStoreProvider.get(), (EventBusPublisher) busProvider.get(), (ILogHandler) logHandlerProvider.get());
  }

  /**
   * Only stores the module and the providers; nothing is resolved until get() runs.
   */
  public static SdkModule_ProvideRadarManagerFactory create(SdkModule module,
      Provider contextProvider, Provider callbackStoreProvider,
      Provider appConfigProvider, Provider configStoreProvider,
      Provider busProvider, Provider logHandlerProvider) {
    return new SdkModule_ProvideRadarManagerFactory(module, contextProvider, callbackStoreProvider, appConfigProvider, configStoreProvider, busProvider, logHandlerProvider);
  }

  public static IRadarManager provideRadarManager(SdkModule instance, Context context,
      ICallbackStore callbackStore, AppConfig appConfig, IConfigStore configStore,
      EventBusPublisher eventPublisher, ILogHandler logHandler) {
    IRadarManager radarManager = instance.provideRadarManager(context, callbackStore, appConfig, configStore, eventPublisher, logHandler);
    // Throws a NullPointerException if the module returned null, so callers of this method never
    // receive null.
    Preconditions.checkNotNullFromProvides(radarManager);
    return radarManager;
  }
}
