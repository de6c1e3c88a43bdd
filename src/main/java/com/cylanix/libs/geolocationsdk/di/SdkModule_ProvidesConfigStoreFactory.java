/*
 * Supplies the IConfigStore from SdkModule's providesConfigStore, which takes no inputs, so the
 * factory holds only the module and calls it on every get().
 */
package com.cylanix.libs.geolocationsdk.di;

import com.cylanix.libs.geolocationsdk.config.IConfigStore;


import app.inject.Factory;
import dagger.internal.Preconditions;

public final class SdkModule_ProvidesConfigStoreFactory implements Factory {
  private final SdkModule module;

  public SdkModule_ProvidesConfigStoreFactory(SdkModule module) {
    this.module = module;
  }

  @Override
  public IConfigStore get() {
    return providesConfigStore(module);
  }

  public static SdkModule_ProvidesConfigStoreFactory create(SdkModule module) {
    return new SdkModule_ProvidesConfigStoreFactory(module);
  }

  public static IConfigStore providesConfigStore(SdkModule instance) {
    IConfigStore configStore = instance.providesConfigStore();
    // Throws a NullPointerException if the module returns null, so an injected IConfigStore is
    // never null.
    Preconditions.checkNotNullFromProvides(configStore);
    return configStore;
  }
}
