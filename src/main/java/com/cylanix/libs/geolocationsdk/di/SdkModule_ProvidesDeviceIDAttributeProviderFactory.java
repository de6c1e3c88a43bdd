/*
 * Supplies the IAttributeProvider that SdkModule.providesDeviceIDAttributeProvider builds from the
 * app configuration. get() pulls a fresh AppConfig from its provider each time and passes it, with
 * the stored module, to the static method, which rejects a null result before returning.
 */
package com.cylanix.libs.geolocationsdk.di;

import com.cylanix.libs.geolocationsdk.config.AppConfig;
import com.cylanix.libs.geolocationsdk.logging.IAttributeProvider;



import app.inject.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SdkModule_ProvidesDeviceIDAttributeProviderFactory implements Factory<IAttributeProvider> {
  private final SdkModule module;

  private final Provider<AppConfig> appConfigProvider;

  public SdkModule_ProvidesDeviceIDAttributeProviderFactory(SdkModule module,
      Provider<AppConfig> appConfigProvider) {
    this.module = module;
    this.appConfigProvider = appConfigProvider;
  }

  @Override
  public IAttributeProvider get() {
    return providesDeviceIDAttributeProvider(module, appConfigProvider.get());
  }

  public static SdkModule_ProvidesDeviceIDAttributeProviderFactory create(SdkModule module,
      Provider<AppConfig> appConfigProvider) {
    return new SdkModule_ProvidesDeviceIDAttributeProviderFactory(module, appConfigProvider);
  }

  public static IAttributeProvider providesDeviceIDAttributeProvider(SdkModule instance,
      AppConfig appConfig) {
    IAttributeProvider provider = instance.providesDeviceIDAttributeProvider(appConfig);
    // Throws NullPointerException when the module returns null, so a missing attribute provider
    // fails at injection time rather than at first use.
    Preconditions.checkNotNullFromProvides(provider);
    return provider;
  }
}
