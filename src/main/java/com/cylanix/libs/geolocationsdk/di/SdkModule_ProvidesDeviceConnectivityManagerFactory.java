/*
 * Builds the device connectivity manager through SdkModule.providesDeviceConnectivityManager from
 * a delayed event bus and the app configuration. The constructor stores the module and two
 * providers. On every call, get() resolves both providers and forwards the values to the static
 * method, which returns the module's result after a null check.
 */
package com.cylanix.libs.geolocationsdk.di;

import com.cylanix.android.awsdkutils.eventbus.DelayedEventBus2;
import com.cylanix.libs.geolocationsdk.config.AppConfig;
import com.cylanix.libs.geolocationsdk.network.IDeviceConnectivityManager;



import app.inject.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SdkModule_ProvidesDeviceConnectivityManagerFactory implements Factory<IDeviceConnectivityManager> {
  private final SdkModule module;

  private final Provider<DelayedEventBus2> busProvider;

  private final Provider<AppConfig> appConfigProvider;

  public SdkModule_ProvidesDeviceConnectivityManagerFactory(SdkModule module,
      Provider<DelayedEventBus2> busProvider,
      Provider<AppConfig> appConfigProvider) {
    this.module = module;
    this.busProvider = busProvider;
    this.appConfigProvider = appConfigProvider;
  }

  @Override
  public IDeviceConnectivityManager get() {
    // Arguments are evaluated left to right, so the bus provider is queried before the config
    // provider. Neither value is kept between calls.
    return providesDeviceConnectivityManager(module, busProvider.get(), appConfigProvider.get());
  }

  public static SdkModule_ProvidesDeviceConnectivityManagerFactory create(SdkModule module,
      Provider<DelayedEventBus2> busProvider,
      Provider<AppConfig> appConfigProvider) {
    return new SdkModule_ProvidesDeviceConnectivityManagerFactory(module, busProvider, appConfigProvider);
  }

  public static IDeviceConnectivityManager providesDeviceConnectivityManager(SdkModule instance,
      DelayedEventBus2 bus, AppConfig appConfig) {
    IDeviceConnectivityManager manager = instance.providesDeviceConnectivityManager(bus, appConfig);
    // A null from the module becomes a NullPointerException here instead of a null handed to the
    // caller.
    Preconditions.checkNotNullFromProvides(manager);
    return manager;
  }
}
