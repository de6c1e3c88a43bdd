/*
 * Supplies a GeoUtilsAuthStatusChecker that SdkModule builds around an EventBusPublisher from
 * busProvider, asking the module again on every get() with no caching in this factory.
 */
package com.cylanix.libs.geolocationsdk.di;

import com.cylanix.android.awsdkutils.eventbus.EventBusPublisher;
import com.cylanix.libs.geolocationsdk.utils.GeoUtilsAuthStatusChecker;



import app.inject.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SdkModule_ProvidesAuthStatusCheckerFactory implements Factory {
  private final SdkModule module;

  private final Provider busProvider;

  public SdkModule_ProvidesAuthStatusCheckerFactory(SdkModule module,
      Provider busProvider) {
    this.module = module;
    this.busProvider = busProvider;
  }

  @Override
  public GeoUtilsAuthStatusChecker get() {
    // The value from busProvider is cast to EventBusPublisher, and a binding of another type fails
    // at runtime with a ClassCastException.
    return providesAuthStatusChecker(module, (EventBusPublisher) busProvider.get());
  }

  public static SdkModule_ProvidesAuthStatusCheckerFactory create(SdkModule module,
      Provider busProvider) {
    return new SdkModule_ProvidesAuthStatusCheckerFactory(module, busProvider);
  }

  public static GeoUtilsAuthStatusChecker providesAuthStatusChecker(SdkModule instance,
      EventBusPublisher eventPublisher) {
    GeoUtilsAuthStatusChecker checker = instance.providesAuthStatusChecker(eventPublisher);
    // Null from the module becomes a NullPointerException rather than an injected null.
    Preconditions.checkNotNullFromProvides(checker);
    return checker;
  }
}
