package com.cylanix.libs.geolocationsdk.di;

import com.cylanix.libs.geolocationsdk.store.ILicenseNameStore;

import app.payments.j_2;

import app.inject.c_2;

/**
 * Depends only on the module. Each get() asks it for the license name store again, and the result
 * goes through j_2.i first.
 */
public final class SdkModule_ProvidesLicenseNameStoreFactory implements c_2<ILicenseNameStore> {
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
    j_2.i(store);
    return store;
  }
}
