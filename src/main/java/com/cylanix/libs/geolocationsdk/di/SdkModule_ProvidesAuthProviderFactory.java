/*
 * Supplies an IAuthProvider that SdkModule makes from the session store and the config store. On
 * each call, get() resolves sessionStoreProvider and then configStoreProvider, casts them to
 * IGeolocationSessionStore and IConfigStore, and hands both to the static providesAuthProvider.
 */
package com.cylanix.libs.geolocationsdk.di;

import com.cylanix.libs.geolocationsdk.config.IConfigStore;
import com.cylanix.libs.geolocationsdk.retrofit.IAuthProvider;
import com.cylanix.libs.geolocationsdk.session.IGeolocationSessionStore;



import app.inject.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SdkModule_ProvidesAuthProviderFactory implements Factory {
  private final SdkModule module;

  private final Provider sessionStoreProvider;

  private final Provider configStoreProvider;

  public SdkModule_ProvidesAuthProviderFactory(SdkModule module,
      Provider sessionStoreProvider, Provider configStoreProvider) {
    this.module = module;
    this.sessionStoreProvider = sessionStoreProvider;
    this.configStoreProvider = configStoreProvider;
  }

  @Override
  public IAuthProvider get() {
    return providesAuthProvider(module, (IGeolocationSessionStore) sessionStoreProvider.get(), (IConfigStore) configStoreProvider.get());
  }

  /**
   * Stores the module and the providers only; no dependency is resolved until get() runs, so the
   * providers can be wired before their targets are built.
   */
  public static SdkModule_ProvidesAuthProviderFactory create(SdkModule module,
      Provider sessionStoreProvider, Provider configStoreProvider) {
    return new SdkModule_ProvidesAuthProviderFactory(module, sessionStoreProvider, configStoreProvider);
  }

  public static IAuthProvider providesAuthProvider(SdkModule instance,
      IGeolocationSessionStore session, IConfigStore configStore) {
    IAuthProvider authProvider = instance.providesAuthProvider(session, configStore);
    // A null IAuthProvider stops here with a NullPointerException.
    Preconditions.checkNotNullFromProvides(authProvider);
    return authProvider;
  }
}
