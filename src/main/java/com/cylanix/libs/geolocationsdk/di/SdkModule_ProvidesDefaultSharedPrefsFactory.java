/*
 * Produces the key-value store manager from SdkModule.providesDefaultSharedPrefs, which needs the
 * app configuration. get() resolves AppConfig from its provider each time it runs and passes it,
 * together with the bound module, to the static form. A caller that already holds an AppConfig can
 * use the static form and skip the provider.
 */
package com.cylanix.libs.geolocationsdk.di;

import com.cylanix.libs.geolocationsdk.config.AppConfig;
import com.cylanix.libs.geolocationsdk.store.IKeyValueStoreManager;



import app.inject.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SdkModule_ProvidesDefaultSharedPrefsFactory implements Factory<IKeyValueStoreManager> {
  private final SdkModule module;

  private final Provider<AppConfig> appConfigProvider;

  public SdkModule_ProvidesDefaultSharedPrefsFactory(SdkModule module,
      Provider<AppConfig> appConfigProvider) {
    this.module = module;
    this.appConfigProvider = appConfigProvider;
  }

  @Override
  public IKeyValueStoreManager get() {
    return providesDefaultSharedPrefs(module, appConfigProvider.get());
  }

  public static SdkModule_ProvidesDefaultSharedPrefsFactory create(SdkModule module,
      Provider<AppConfig> appConfigProvider) {
    return new SdkModule_ProvidesDefaultSharedPrefsFactory(module, appConfigProvider);
  }

  public static IKeyValueStoreManager providesDefaultSharedPrefs(SdkModule instance,
      AppConfig appConfig) {
    IKeyValueStoreManager manager = instance.providesDefaultSharedPrefs(appConfig);
    // Dagger's check throws NullPointerException if the module returned null, so a caller never
    // receives a null manager.
    Preconditions.checkNotNullFromProvides(manager);
    return manager;
  }
}
