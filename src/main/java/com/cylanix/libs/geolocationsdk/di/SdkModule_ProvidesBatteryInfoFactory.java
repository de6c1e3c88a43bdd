/*
 * Supplies the IAttributeProvider that SdkModule's providesBatteryInfo builds from AppConfig,
 * calling the module on every get() and keeping nothing.
 */
package com.cylanix.libs.geolocationsdk.di;

import com.cylanix.libs.geolocationsdk.config.AppConfig;
import com.cylanix.libs.geolocationsdk.logging.IAttributeProvider;



import app.inject.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SdkModule_ProvidesBatteryInfoFactory implements Factory {
  private final SdkModule module;

  /**
   * Read once per get(); its value must be an AppConfig, or the cast in get() throws a
   * ClassCastException.
   */
  private final Provider appConfigProvider;

  public SdkModule_ProvidesBatteryInfoFactory(SdkModule module,
      Provider appConfigProvider) {
    this.module = module;
    this.appConfigProvider = appConfigProvider;
  }

  @Override
  public IAttributeProvider get() {
    return providesBatteryInfo(module, (AppConfig) appConfigProvider.get());
  }

  public static SdkModule_ProvidesBatteryInfoFactory create(SdkModule module,
      Provider appConfigProvider) {
    return new SdkModule_ProvidesBatteryInfoFactory(module, appConfigProvider);
  }

  public static IAttributeProvider providesBatteryInfo(SdkModule instance, AppConfig appConfig) {
    IAttributeProvider batteryInfo = instance.providesBatteryInfo(appConfig);
    // A null result from the module is rejected with a NullPointerException before it is returned.
    Preconditions.checkNotNullFromProvides(batteryInfo);
    return batteryInfo;
  }
}
