package com.cylanix.libs.geolocationsdk.di;

import com.cylanix.android.awsdkutils.eventbus.DelayedEventBus2;
import com.cylanix.libs.geolocationsdk.config.IConfigStore;
import com.cylanix.libs.geolocationsdk.featureflagging.IFeatureFlagManager;
import com.cylanix.libs.geolocationsdk.velvetec.IGeolocationThresholdPolicy;
import com.cylanix.libs.geolocationsdk.session.IGeolocationSessionStore;
import com.cylanix.libs.geolocationsdk.statemanager.ISDKStateManager;
import com.cylanix.libs.geolocationsdk.store.ICallbackStore;
import com.cylanix.libs.geolocationsdk.store.IProductStore;
import com.cylanix.libs.geolocationsdk.store.IRegionStore;
import com.cylanix.libs.geolocationsdk.store.ISolutionParametersStore;
import com.cylanix.libs.geolocationsdk.usecases.GeolocationFailureUseCase;

import fc.a_2;


import app.inject.c_2;
import dagger.internal.Preconditions;

/**
 * Gathers ten dependencies for the failure use case, and every one of them is resolved eagerly on
 * each get().
 */
public final class SdkModule_ProvidesGeolocationFailureUseCaseFactory implements c_2<GeolocationFailureUseCase> {
  private final SdkModule module;

  private final a_2<DelayedEventBus2> futureEventBusProvider;

  private final a_2<IRegionStore> regionStoreProvider;

  private final a_2<IProductStore> productStoreProvider;

  private final a_2<IGeolocationSessionStore> sessionStoreProvider;

  private final a_2<IGeolocationThresholdPolicy> thresholdPolicyProvider;

  private final a_2<ICallbackStore> callbackStoreProvider;

  private final a_2<ISolutionParametersStore> solutionParametersStoreProvider;

  private final a_2<IConfigStore> configStoreProvider;

  private final a_2<ISDKStateManager> sdkStateManagerProvider;

  private final a_2<IFeatureFlagManager> featureFlagManagerProvider;

  /**
   * Every provider type here is distinct, so a reordered argument fails to compile instead of
   * wiring the wrong store. Keep this order in step with create() and the static method.
   */
  public SdkModule_ProvidesGeolocationFailureUseCaseFactory(SdkModule module,
      a_2<DelayedEventBus2> futureEventBusProvider,
      a_2<IRegionStore> regionStoreProvider,
      a_2<IProductStore> productStoreProvider,
      a_2<IGeolocationSessionStore> sessionStoreProvider,
      a_2<IGeolocationThresholdPolicy> thresholdPolicyProvider,
      a_2<ICallbackStore> callbackStoreProvider,
      a_2<ISolutionParametersStore> solutionParametersStoreProvider,
      a_2<IConfigStore> configStoreProvider,
      a_2<ISDKStateManager> sdkStateManagerProvider,
      a_2<IFeatureFlagManager> featureFlagManagerProvider) {
    this.module = module;
    this.futureEventBusProvider = futureEventBusProvider;
    this.regionStoreProvider = regionStoreProvider;
    this.productStoreProvider = productStoreProvider;
    this.sessionStoreProvider = sessionStoreProvider;
    this.thresholdPolicyProvider = thresholdPolicyProvider;
    this.callbackStoreProvider = callbackStoreProvider;
    this.solutionParametersStoreProvider = solutionParametersStoreProvider;
    this.configStoreProvider = configStoreProvider;
    this.sdkStateManagerProvider = sdkStateManagerProvider;
    this.featureFlagManagerProvider = featureFlagManagerProvider;
  }

  @Override
  public GeolocationFailureUseCase get() {
    // All ten providers are resolved left to right before the module is called. If one throws, the
    // later ones are never asked and no use case is built. The state manager and flag manager are
    // resolved eagerly here, so both providers must be able to produce a value at this point.
    return providesGeolocationFailureUseCase(module, futureEventBusProvider.get(), regionStoreProvider.get(), productStoreProvider.get(), sessionStoreProvider.get(), thresholdPolicyProvider.get(), callbackStoreProvider.get(), solutionParametersStoreProvider.get(), configStoreProvider.get(), sdkStateManagerProvider.get(), featureFlagManagerProvider.get());
  }

  public static SdkModule_ProvidesGeolocationFailureUseCaseFactory create(SdkModule module,
      a_2<DelayedEventBus2> futureEventBusProvider,
      a_2<IRegionStore> regionStoreProvider,
      a_2<IProductStore> productStoreProvider,
      a_2<IGeolocationSessionStore> sessionStoreProvider,
      a_2<IGeolocationThresholdPolicy> thresholdPolicyProvider,
      a_2<ICallbackStore> callbackStoreProvider,
      a_2<ISolutionParametersStore> solutionParametersStoreProvider,
      a_2<IConfigStore> configStoreProvider,
      a_2<ISDKStateManager> sdkStateManagerProvider,
      a_2<IFeatureFlagManager> featureFlagManagerProvider) {
    return new SdkModule_ProvidesGeolocationFailureUseCaseFactory(module, futureEventBusProvider, regionStoreProvider, productStoreProvider, sessionStoreProvider, thresholdPolicyProvider, callbackStoreProvider, solutionParametersStoreProvider, configStoreProvider, sdkStateManagerProvider, featureFlagManagerProvider);
  }

  /**
   * Static form taking resolved instances in the same order as the fields. The module's result
   * passes through Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static GeolocationFailureUseCase providesGeolocationFailureUseCase(SdkModule instance,
      DelayedEventBus2 futureEventBus, IRegionStore regionStore, IProductStore productStore,
      IGeolocationSessionStore sessionStore, IGeolocationThresholdPolicy thresholdPolicy,
      ICallbackStore callbackStore, ISolutionParametersStore solutionParametersStore,
      IConfigStore configStore, ISDKStateManager sdkStateManager,
      IFeatureFlagManager featureFlagManager) {
    GeolocationFailureUseCase useCase = instance.providesGeolocationFailureUseCase(futureEventBus, regionStore, productStore, sessionStore, thresholdPolicy, callbackStore, solutionParametersStore, configStore, sdkStateManager, featureFlagManager);
    Preconditions.checkNotNullFromProvides(useCase);
    return useCase;
  }
}
