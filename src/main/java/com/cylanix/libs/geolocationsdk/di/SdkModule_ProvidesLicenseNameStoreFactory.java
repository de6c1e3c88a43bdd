package com.cylanix.libs.geolocationsdk.di;

import com.cylanix.libs.geolocationsdk.store.ILicenseNameStore;


import app.inject.Factory;
import dagger.internal.Preconditions;

/**
 * Depends only on the module. Each get() asks it for the license name store again, and the result
 * goes through Preconditions.checkNotNullFromProvides first.
 */
public final class SdkModule_ProvidesLicenseNameStoreFactory implements Factory<ILicenseNameStore> {
  private final SdkModule module;

  public SdkModule_ProvidesLicenseNameStoreFactory(SdkModule module) {
    this.module = module;
  }

  @Override
  public ILicenseNameStore get() {
    return providesLicenseNameStore(module);
  }

  public static SdkModule_ProvidesLicenseNameStoreFactory create(SdkModule module) {
    return new SdkModule_ProvidesLicenseNameStoreFactory(module);
  }

  public static ILicenseNameStore providesLicenseNameStore(SdkModule instance) {
    ILicenseNameStore store = instance.providesLicenseNameStore();
    Preconditions.checkNotNullFromProvides(store);
    return store;
  }
}
