/*
 * Supplies an IAppStateProvider that SdkModule makes from an IKeyValueStoreManager and an
 * AppConfig. get() reads sharedPrefStoreProvider before appConfigProvider, casts both, and passes
 * them to the static providesAppStateProvider, which calls the module and rejects null. Nothing is
 * cached, so each get() call reaches the module.
 */
package com.cylanix.libs.geolocationsdk.di;

import com.cylanix.libs.geolocationsdk.config.AppConfig;
import com.cylanix.libs.geolocationsdk.permissions.IAppStateProvider;
import com.cylanix.libs.geolocationsdk.store.IKeyValueStoreManager;



import app.inject.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SdkModule_ProvidesAppStateProviderFactory implements Factory {
  private final SdkModule module;

  /**
   * Whatever this provider yields is used only as an IKeyValueStoreManager, and any other type
   * fails the cast in get().
   */
  private final Provider sharedPrefStoreProvider;

  private final Provider appConfigProvider;

  public SdkModule_ProvidesAppStateProviderFactory(SdkModule module,
      Provider sharedPrefStoreProvider, Provider appConfigProvider) {
    this.module = module;
    this.sharedPrefStoreProvider = sharedPrefStoreProvider;
    this.appConfigProvider = appConfigProvider;
  }

  @Override
  public IAppStateProvider get() {
    return providesAppStateProvider(module, (IKeyValueStoreManager) sharedPrefStoreProvider.get(), (AppConfig) appConfigProvider.get());
  }

  public static SdkModule_ProvidesAppStateProviderFactory create(SdkModule module,
      Provider sharedPrefStoreProvider, Provider appConfigProvider) {
    return new SdkModule_ProvidesAppStateProviderFactory(module, sharedPrefStoreProvider, appConfigProvider);
  }

  public static IAppStateProvider providesAppStateProvider(SdkModule instance,
      IKeyValueStoreManager sharedPrefStoreManager, AppConfig appConfig) {
    IAppStateProvider appStateProvider = instance.providesAppStateProvider(sharedPrefStoreManager, appConfig);
    // Throws a NullPointerException when the module returns null.
    Preconditions.checkNotNullFromProvides(appStateProvider);
    return appStateProvider;
  }
}
