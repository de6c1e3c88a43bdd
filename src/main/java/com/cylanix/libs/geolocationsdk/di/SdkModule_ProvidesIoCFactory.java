/*
 * Exposes the CoreIoC container from SdkModule.providesIoC as a Factory. get() goes through the
 * static providesIoC, which calls the module with no inputs.
 */
package com.cylanix.libs.geolocationsdk.di;


import coreioc.CoreIoC;

import app.inject.Factory;
import dagger.internal.Preconditions;

public final class SdkModule_ProvidesIoCFactory implements Factory<CoreIoC> {
  private final SdkModule module;

  public SdkModule_ProvidesIoCFactory(SdkModule module) {
    this.module = module;
  }

  @Override
  public CoreIoC get() {
    return providesIoC(module);
  }

  public static SdkModule_ProvidesIoCFactory create(SdkModule module) {
    return new SdkModule_ProvidesIoCFactory(module);
  }

  public static CoreIoC providesIoC(SdkModule instance) {
    CoreIoC ioc = instance.providesIoC();
    // A null container from the module fails here with a NullPointerException.
    Preconditions.checkNotNullFromProvides(ioc);
    return ioc;
  }
}
