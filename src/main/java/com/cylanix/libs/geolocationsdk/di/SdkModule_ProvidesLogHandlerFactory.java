/*
 * Builds the log handler through SdkModule.providesLogHandler from eight dependencies: the
 * callback, config, location and solution-parameter stores, an app lifecycle observer, a
 * system-info attribute provider, the feature flag manager and the SDK state manager. The callback
 * store is the one input not resolved here: get() passes its javax Provider straight through, so
 * the module decides when to call get() on it. The other seven are resolved on every get() and
 * forwarded by position to the static form, which null-checks the module's result.
 */
package com.cylanix.libs.geolocationsdk.di;

import com.cylanix.libs.geolocationsdk.config.IConfigStore;
import com.cylanix.libs.geolocationsdk.featureflagging.IFeatureFlagManager;
import com.cylanix.libs.geolocationsdk.logging.IAttributeProvider;
import com.cylanix.libs.geolocationsdk.logging.ILogHandler;
import com.cylanix.libs.geolocationsdk.statemanager.ISDKStateManager;
import com.cylanix.libs.geolocationsdk.store.ICallbackStore;
import com.cylanix.libs.geolocationsdk.store.ILocationStore;
import com.cylanix.libs.geolocationsdk.store.ISolutionParametersStore;
import com.cylanix.libs.geolocationsdk.utils.AppLifecycleObserver;



import app.inject.Lazies;
import app.inject.Factory;
import app.inject.LazySource;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import dagger.Lazy;

public final class SdkModule_ProvidesLogHandlerFactory implements Factory<ILogHandler> {
  private final SdkModule module;

  /**
   * Kept as a Provider and given to the module unresolved, so this factory does not itself force
   * the callback store to be built.
   */
  private final Provider<ICallbackStore> callbackStoreProvider;

  private final Provider<IConfigStore> configStoreProvider;

  private final Provider<ILocationStore> locationStoreProvider;

  private final Provider<AppLifecycleObserver> appLifecycleObserverProvider;

  /**
   * This is the same IAttributeProvider type that the device-ID binding produces. This factory
   * does not tell the two apart and uses whichever provider its constructor received.
   */
  private final Provider<IAttributeProvider> systemInfoProvider;

  private final Provider<IFeatureFlagManager> featureFlagManagerProvider;

  private final Provider<ISDKStateManager> sdkStateManagerProvider;

  private final Provider<ISolutionParametersStore> solutionParametersStoreProvider;

  public SdkModule_ProvidesLogHandlerFactory(SdkModule module,
      Provider<ICallbackStore> callbackStoreProvider,
      Provider<IConfigStore> configStoreProvider,
      Provider<ILocationStore> locationStoreProvider,
      Provider<AppLifecycleObserver> appLifecycleObserverProvider,
      Provider<IAttributeProvider> systemInfoProvider,
      Provider<IFeatureFlagManager> featureFlagManagerProvider,
      Provider<ISDKStateManager> sdkStateManagerProvider,
      Provider<ISolutionParametersStore> solutionParametersStoreProvider) {
    this.module = module;
    this.callbackStoreProvider = callbackStoreProvider;
    this.configStoreProvider = configStoreProvider;
    this.locationStoreProvider = locationStoreProvider;
    this.appLifecycleObserverProvider = appLifecycleObserverProvider;
    this.systemInfoProvider = systemInfoProvider;
    this.featureFlagManagerProvider = featureFlagManagerProvider;
    this.sdkStateManagerProvider = sdkStateManagerProvider;
    this.solutionParametersStoreProvider = solutionParametersStoreProvider;
  }

  /**
   * Seven providers are resolved on each call, in argument order, and a throwing provider aborts
   * the call before the module runs. The callback store provider is invoked only if the module
   * calls it.
   */
  @Override
  public ILogHandler get() {
    // the callback store is handed over lazily; wrap the provider unless it already has the needed type
    return providesLogHandler(module,
        callbackStoreProvider,
        configStoreProvider.get(), locationStoreProvider.get(), appLifecycleObserverProvider.get(), systemInfoProvider.get(), featureFlagManagerProvider.get(), sdkStateManagerProvider.get(), solutionParametersStoreProvider.get());
  }

  /**
   * Mirrors the constructor's parameter order. The callback store provider must come second, since
   * it is the one input get() leaves unresolved.
   */
  public static SdkModule_ProvidesLogHandlerFactory create(SdkModule module,
      Provider<ICallbackStore> callbackStoreProvider,
      Provider<IConfigStore> configStoreProvider,
      Provider<ILocationStore> locationStoreProvider,
      Provider<AppLifecycleObserver> appLifecycleObserverProvider,
      Provider<IAttributeProvider> systemInfoProvider,
      Provider<IFeatureFlagManager> featureFlagManagerProvider,
      Provider<ISDKStateManager> sdkStateManagerProvider,
      Provider<ISolutionParametersStore> solutionParametersStoreProvider) {
    return new SdkModule_ProvidesLogHandlerFactory(module, callbackStoreProvider, configStoreProvider, locationStoreProvider, appLifecycleObserverProvider, systemInfoProvider, featureFlagManagerProvider, sdkStateManagerProvider, solutionParametersStoreProvider);
  }

  /**
   * Takes the callback store as an Lazy handle while every other dependency is an instance.
   * Callers of this static form must build that handle themselves, as get() does.
   */
  public static ILogHandler providesLogHandler(SdkModule instance, javax.inject.Provider<ICallbackStore> callbackStore,
      IConfigStore configStore, ILocationStore locationStore,
      AppLifecycleObserver appLifecycleObserver, IAttributeProvider systemInfo,
      IFeatureFlagManager featureFlagManager, ISDKStateManager sdkStateManager,
      ISolutionParametersStore solutionParametersStore) {
    // The callbackStore given to the module is the same Provider object the factory holds, so each
    // get() the module makes on it returns whatever that provider yields at that moment.
    ILogHandler handler = instance.providesLogHandler(callbackStore, configStore, locationStore, appLifecycleObserver, systemInfo, featureFlagManager, sdkStateManager, solutionParametersStore);
    // Throws NullPointerException if no handler comes back.
    Preconditions.checkNotNullFromProvides(handler);
    return handler;
  }
}
