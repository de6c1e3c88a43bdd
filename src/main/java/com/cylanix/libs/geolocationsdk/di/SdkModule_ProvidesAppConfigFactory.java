/*
 * Supplies AppConfig by passing the Context from contextProvider to SdkModule.providesAppConfig on
 * every get(), with no caching in this factory.
 */
package com.cylanix.libs.geolocationsdk.di;

import android.content.Context;

import com.cylanix.libs.geolocationsdk.config.AppConfig;



import app.inject.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SdkModule_ProvidesAppConfigFactory implements Factory {
  private final SdkModule module;

  private final Provider contextProvider;

  public SdkModule_ProvidesAppConfigFactory(SdkModule module,
      Provider contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AppConfig get() {
    // The Context provider is read once per call and cast, so a binding that is not a Context
    // fails with a ClassCastException.
    return providesAppConfig(module, (Context) contextProvider.get());
  }

  public static SdkModule_ProvidesAppConfigFactory create(SdkModule module,
      Provider contextProvider) {
    return new SdkModule_ProvidesAppConfigFactory(module, contextProvider);
  }

  public static AppConfig providesAppConfig(SdkModule instance, Context context) {
    AppConfig appConfig = instance.providesAppConfig(context);
    // A null AppConfig from the module becomes a NullPointerException here instead of reaching the
    // graph.
    Preconditions.checkNotNullFromProvides(appConfig);
    return appConfig;
  }
}
