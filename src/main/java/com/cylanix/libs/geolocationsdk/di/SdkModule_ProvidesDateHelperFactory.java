/*
 * Adapts SdkModule.providesDateHelper to the Factory interface. The constructor or create binds
 * one module instance, and get() hands it to the static providesDateHelper, which needs no other
 * dependencies.
 */
package com.cylanix.libs.geolocationsdk.di;

import com.cylanix.libs.geolocationsdk.utils.IGeoUtilsDateHelper;


import app.inject.Factory;
import dagger.internal.Preconditions;

public final class SdkModule_ProvidesDateHelperFactory implements Factory<IGeoUtilsDateHelper> {
  private final SdkModule module;

  public SdkModule_ProvidesDateHelperFactory(SdkModule module) {
    this.module = module;
  }

  @Override
  public IGeoUtilsDateHelper get() {
    // Nothing is cached here: each call asks the module again, so whether instances are reused is
    // up to the module.
    return providesDateHelper(module);
  }

  public static SdkModule_ProvidesDateHelperFactory create(SdkModule module) {
    return new SdkModule_ProvidesDateHelperFactory(module);
  }

  /**
   * The module's result goes through Preconditions.checkNotNullFromProvides before it reaches the caller.
   */
  public static IGeoUtilsDateHelper providesDateHelper(SdkModule instance) {
    IGeoUtilsDateHelper helper = instance.providesDateHelper();
    Preconditions.checkNotNullFromProvides(helper);
    return helper;
  }
}
