/*
 * Supplies the Context that SdkModule's providesConsumingAppContext returns; with no inputs, the
 * factory keeps only the module and asks it on every get().
 */
package com.cylanix.libs.geolocationsdk.di;

import android.content.Context;


import app.inject.Factory;
import dagger.internal.Preconditions;

public final class SdkModule_ProvidesConsumingAppContextFactory implements Factory {
  private final SdkModule module;

  public SdkModule_ProvidesConsumingAppContextFactory(SdkModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return providesConsumingAppContext(module);
  }

  public static SdkModule_ProvidesConsumingAppContextFactory create(SdkModule module) {
    return new SdkModule_ProvidesConsumingAppContextFactory(module);
  }

  public static Context providesConsumingAppContext(SdkModule instance) {
    Context context = instance.providesConsumingAppContext();
    // A null Context from the module fails here with a NullPointerException instead of reaching
    // dependents.
    Preconditions.checkNotNullFromProvides(context);
    return context;
  }
}
