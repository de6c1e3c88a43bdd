/*
 * Assembles VelveTecAPI from an event bus, three client listeners, a callback store, app config, a
 * log handler and a feature-flag manager. get() pulls each of these from its handler, casts it to
 * the expected type and hands the set to the static provideVelveTecAPI. That method asks
 * VelveTecModule to build the API and rejects a null result. The factory holds only the module and
 * the handlers given at construction, so it keeps no state between calls.
 */
package com.cylanix.libs.geolocationsdk.di;

import com.cylanix.android.awsdkutils.eventbus.EventBusCore;
import com.cylanix.libs.geolocationsdk.config.AppConfig;
import com.cylanix.libs.geolocationsdk.featureflagging.IFeatureFlagManager;
import com.cylanix.libs.geolocationsdk.velvetec.VelveTecAPI;
import com.cylanix.libs.geolocationsdk.logging.ILogHandler;
import com.cylanix.libs.geolocationsdk.store.ICallbackStore;
import com.velvetec.client.VelveTecClientDeviceConfigListener;
import com.velvetec.client.VelveTecClientListener;
import com.velvetec.client.VelveTecClientStopUpdatingListener;


import dagger.internal.Preconditions;

import app.inject.Provider;

/**
 * Builds VelveTecAPI from eight dependencies. Each is resolved through its own handler every time
 * get() runs, and nothing is cached in this factory.
 */
public final class VelveTecModule_ProvideVelveTecAPIFactory implements Provider {
  /**
   * The module does the real construction; this class only gathers inputs and checks the result.
   */
  private final VelveTecModule module;

  /**
   * Each handler is held as a raw Provider, so its value's type is checked only by the cast in
   * get().
   */
  private final Provider busProvider;

  private final Provider stopListenerProvider;

  private final Provider eventListenerProvider;

  private final Provider deviceListenerProvider;

  private final Provider callbackStoreProvider;

  private final Provider appConfigProvider;

  private final Provider logHandlerProvider;

  private final Provider featureFlagManagerProvider;

  public VelveTecModule_ProvideVelveTecAPIFactory(VelveTecModule module,
      Provider busProvider, Provider stopListenerProvider,
      Provider eventListenerProvider, Provider deviceListenerProvider,
      Provider callbackStoreProvider, Provider appConfigProvider,
      Provider logHandlerProvider, Provider featureFlagManagerProvider) {
    this.module = module;
    this.busProvider = busProvider;
    this.stopListenerProvider = stopListenerProvider;
    this.eventListenerProvider = eventListenerProvider;
    this.deviceListenerProvider = deviceListenerProvider;
    this.callbackStoreProvider = callbackStoreProvider;
    this.appConfigProvider = appConfigProvider;
    this.logHandlerProvider = logHandlerProvider;
    this.featureFlagManagerProvider = featureFlagManagerProvider;
  }

  @Override
  public VelveTecAPI get() {
    // Java evaluates arguments left to right, so the handlers are asked in the order bus, stop
    // listener, client listener, device listener, callback store, config, log handler, flag
    // manager. A handler that returns the wrong type fails here with ClassCastException before the
    // module is reached.
    return provideVelveTecAPI(module, (EventBusCore) busProvider.get(), (VelveTecClientStopUpdatingListener) stopListenerProvider.get(), (VelveTecClientListener) eventListenerProvider.get(), (VelveTecClientDeviceConfigListener) deviceListenerProvider.get(), (ICallbackStore) callbackStoreProvider.get(), (AppConfig) appConfigProvider.get(), (ILogHandler) logHandlerProvider.get(), (IFeatureFlagManager) featureFlagManagerProvider.get());
  }

  public static VelveTecModule_ProvideVelveTecAPIFactory create(VelveTecModule module,
      Provider busProvider, Provider stopListenerProvider,
      Provider eventListenerProvider, Provider deviceListenerProvider,
      Provider callbackStoreProvider, Provider appConfigProvider,
      Provider logHandlerProvider, Provider featureFlagManagerProvider) {
    // Same as calling the constructor. All eight handler parameters share one raw type, so
    // swapping two compiles but fails only later, at a cast in get().
    return new VelveTecModule_ProvideVelveTecAPIFactory(module, busProvider, stopListenerProvider, eventListenerProvider, deviceListenerProvider, callbackStoreProvider, appConfigProvider, logHandlerProvider, featureFlagManagerProvider);
  }

  /**
   * Static path that needs no factory instance. It passes its arguments in the same order to
   * VelveTecModule.provideVelveTecAPI.
   */
  public static VelveTecAPI provideVelveTecAPI(VelveTecModule instance, EventBusCore bus,
      VelveTecClientStopUpdatingListener stopListener,
      VelveTecClientListener eventListener,
      VelveTecClientDeviceConfigListener deviceConfigListener,
      ICallbackStore callbackStore, AppConfig appConfig, ILogHandler logHandler,
      IFeatureFlagManager featureFlagManager) {
    VelveTecAPI api = instance.provideVelveTecAPI(bus, stopListener, eventListener, deviceConfigListener, callbackStore, appConfig, logHandler, featureFlagManager);
    // A null from the module becomes a NullPointerException here instead of a null API reaching
    // its users.
    Preconditions.checkNotNullFromProvides(api);
    return api;
  }
}
