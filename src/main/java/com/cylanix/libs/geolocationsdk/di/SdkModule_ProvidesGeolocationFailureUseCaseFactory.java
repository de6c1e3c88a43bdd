/*
 * Wires the geolocation failure use case, which has the widest dependency list of these factories.
 * SdkModule.providesGeolocationFailureUseCase takes an event bus; the region, product, session,
 * callback, solution-parameter and config stores; a threshold policy; the SDK state manager; and
 * the feature flag manager. The factory keeps one provider per dependency. get() resolves all ten
 * when it is called and passes them by position to the static form, which forwards them to the
 * module and null-checks the result. Nothing is cached, so each get() yields whatever the module
 * returns for that call.
 */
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



import app.inject.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SdkModule_ProvidesGeolocationFailureUseCaseFactory implements Factory<GeolocationFailureUseCase> {
  private final SdkModule module;

  private final Provider<DelayedEventBus2> futureEventBusProvider;

  private final Provider<IRegionStore> regionStoreProvider;

  private final Provider<IProductStore> productStoreProvider;

  private final Provider<IGeolocationSessionStore> sessionStoreProvider;

  private final Provider<IGeolocationThresholdPolicy> thresholdPolicyProvider;

  private final Provider<ICallbackStore> callbackStoreProvider;

  private final Provider<ISolutionParametersStore> solutionParametersStoreProvider;

  private final Provider<IConfigStore> configStoreProvider;

  /**
   * The state manager arrives here as a plain instance resolved at get() time, unlike the feature
   * flag binding, which receives it wrapped with DoubleCheck.lazy.
   */
  private final Provider<ISDKStateManager> sdkStateManagerProvider;

  private final Provider<IFeatureFlagManager> featureFlagManagerProvider;

  /**
   * Parameters follow the same order as the fields, get() and the static method. Adding or
   * removing a dependency means changing this constructor, create, get() and
   * providesGeolocationFailureUseCase together.
   */
  public SdkModule_ProvidesGeolocationFailureUseCaseFactory(SdkModule module,
      Provider<DelayedEventBus2> futureEventBusProvider,
      Provider<IRegionStore> regionStoreProvider,
      Provider<IProductStore> productStoreProvider,
      Provider<IGeolocationSessionStore> sessionStoreProvider,
      Provider<IGeolocationThresholdPolicy> thresholdPolicyProvider,
      Provider<ICallbackStore> callbackStoreProvider,
      Provider<ISolutionParametersStore> solutionParametersStoreProvider,
      Provider<IConfigStore> configStoreProvider,
      Provider<ISDKStateManager> sdkStateManagerProvider,
      Provider<IFeatureFlagManager> featureFlagManagerProvider) {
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
    // All ten providers are resolved on every call, from left to right. If any provider throws,
    // construction stops before the module is reached.
    return providesGeolocationFailureUseCase(module, futureEventBusProvider.get(), regionStoreProvider.get(), productStoreProvider.get(), sessionStoreProvider.get(), thresholdPolicyProvider.get(), callbackStoreProvider.get(), solutionParametersStoreProvider.get(), configStoreProvider.get(), sdkStateManagerProvider.get(), featureFlagManagerProvider.get());
  }

  /**
   * A static entry point equivalent to the constructor; it adds no validation of the providers.
   */
  public static SdkModule_ProvidesGeolocationFailureUseCaseFactory create(SdkModule module,
      Provider<DelayedEventBus2> futureEventBusProvider,
      Provider<IRegionStore> regionStoreProvider,
      Provider<IProductStore> productStoreProvider,
      Provider<IGeolocationSessionStore> sessionStoreProvider,
      Provider<IGeolocationThresholdPolicy> thresholdPolicyProvider,
      Provider<ICallbackStore> callbackStoreProvider,
      Provider<ISolutionParametersStore> solutionParametersStoreProvider,
      Provider<IConfigStore> configStoreProvider,
      Provider<ISDKStateManager> sdkStateManagerProvider,
      Provider<IFeatureFlagManager> featureFlagManagerProvider) {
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
    // The module receives resolved instances, not providers, so it cannot put off creating any of
    // these dependencies.
    GeolocationFailureUseCase useCase = instance.providesGeolocationFailureUseCase(futureEventBus, regionStore, productStore, sessionStore, thresholdPolicy, callbackStore, solutionParametersStore, configStore, sdkStateManager, featureFlagManager);
    // Throws NullPointerException if the module returned null, so the use case is never handed out
    // as null.
    Preconditions.checkNotNullFromProvides(useCase);
    return useCase;
  }
}
