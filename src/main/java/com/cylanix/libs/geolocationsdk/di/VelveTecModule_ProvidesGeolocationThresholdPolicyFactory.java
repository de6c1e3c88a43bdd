/*
 * Turns a GeoUtilsRetryCounter from retryCounterProvider into VelveTecModule's threshold policy.
 * get() resolves and casts the counter, then defers to the static
 * providesGeolocationThresholdPolicy, which calls the module and rejects a null result.
 */
package com.cylanix.libs.geolocationsdk.di;

import com.cylanix.libs.geolocationsdk.velvetec.IGeolocationThresholdPolicy;
import com.cylanix.libs.geolocationsdk.utils.GeoUtilsRetryCounter;



import app.inject.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds the IGeolocationThresholdPolicy from VelveTecModule. Nothing is cached here, so each
 * get() call asks the module again.
 */
public final class VelveTecModule_ProvidesGeolocationThresholdPolicyFactory implements Factory {
  private final VelveTecModule module;

  /**
   * Read on each get(); whether the same counter comes back each time depends on this provider's
   * own binding, not on this factory.
   */
  private final Provider retryCounterProvider;

  public VelveTecModule_ProvidesGeolocationThresholdPolicyFactory(VelveTecModule module,
      Provider retryCounterProvider) {
    this.module = module;
    this.retryCounterProvider = retryCounterProvider;
  }

  @Override
  public IGeolocationThresholdPolicy get() {
    // A provider that yields anything other than a GeoUtilsRetryCounter fails this cast with a
    // ClassCastException.
    return providesGeolocationThresholdPolicy(module, (GeoUtilsRetryCounter) retryCounterProvider.get());
  }

  public static VelveTecModule_ProvidesGeolocationThresholdPolicyFactory create(
      VelveTecModule module, Provider retryCounterProvider) {
    return new VelveTecModule_ProvidesGeolocationThresholdPolicyFactory(module, retryCounterProvider);
  }

  public static IGeolocationThresholdPolicy providesGeolocationThresholdPolicy(VelveTecModule instance,
      GeoUtilsRetryCounter retryCounter) {
    IGeolocationThresholdPolicy policy = instance.providesGeolocationThresholdPolicy(retryCounter);
    // Null from the module becomes a NullPointerException.
    Preconditions.checkNotNullFromProvides(policy);
    return policy;
  }
}
