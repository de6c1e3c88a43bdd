/*
 * Assembles LegacyVelveTecLicenseUseCase from a network client, a DelayedEventBus2, stores for
 * solution parameters, session, region, product and callbacks, a log handler and a feature-flag
 * manager. get() resolves each handler, casts its value and passes the set to the static
 * providesVelveTecLicenseUseCase. That method has the module build the use case and throws if the
 * result is null. The factory keeps only the module and the handlers, so repeated get() calls
 * share no state here.
 */
package com.cylanix.libs.geolocationsdk.di;

import com.cylanix.android.awsdkutils.eventbus.DelayedEventBus2;
import com.cylanix.libs.geolocationsdk.api.IVelveTecApiNetworkClient;
import com.cylanix.libs.geolocationsdk.featureflagging.IFeatureFlagManager;
import com.cylanix.libs.geolocationsdk.logging.ILogHandler;
import com.cylanix.libs.geolocationsdk.session.IGeolocationSessionStore;
import com.cylanix.libs.geolocationsdk.store.ICallbackStore;
import com.cylanix.libs.geolocationsdk.store.IProductStore;
import com.cylanix.libs.geolocationsdk.store.IRegionStore;
import com.cylanix.libs.geolocationsdk.store.ISolutionParametersStore;
import com.cylanix.libs.geolocationsdk.usecases.LegacyVelveTecLicenseUseCase;


import dagger.internal.Preconditions;

import app.inject.Provider;

/**
 * Builds LegacyVelveTecLicenseUseCase from nine dependencies. Every get() resolves all nine
 * handlers again and calls the module once, so any sharing depends on the handlers and the module.
 */
public final class VelveTecModule_ProvidesVelveTecLicenseUseCaseFactory implements Provider {
  /**
   * The module builds the use case; this factory supplies the arguments and checks the result.
   */
  private final VelveTecModule module;

  /**
   * Must return an IVelveTecApiNetworkClient, such as the one built by the network-client factory
   * in this package.
   */
  private final Provider apiClientProvider;

  /**
   * The value is cast to DelayedEventBus2, the same bus type the listener factories here use.
   */
  private final Provider futureEventBusProvider;

  /**
   * Held under this spelling; the constructor, create() and get() all use the same name.
   */
  private final Provider solutionPametersStoreProvider;

  private final Provider sessionStoreProvider;

  private final Provider regionStoreProvider;

  private final Provider productStoreProvider;

  private final Provider callbackStoreProvider;

  private final Provider logHandlerProvider;

  private final Provider featureFlagManagerProvider;

  public VelveTecModule_ProvidesVelveTecLicenseUseCaseFactory(VelveTecModule module,
      Provider apiClientProvider, Provider futureEventBusProvider,
      Provider solutionPametersStoreProvider,
      Provider sessionStoreProvider, Provider regionStoreProvider,
      Provider productStoreProvider, Provider callbackStoreProvider,
      Provider logHandlerProvider,
      Provider featureFlagManagerProvider) {
    this.module = module;
    this.apiClientProvider = apiClientProvider;
    this.futureEventBusProvider = futureEventBusProvider;
    this.solutionPametersStoreProvider = solutionPametersStoreProvider;
    this.sessionStoreProvider = sessionStoreProvider;
    this.regionStoreProvider = regionStoreProvider;
    this.productStoreProvider = productStoreProvider;
    this.callbackStoreProvider = callbackStoreProvider;
    this.logHandlerProvider = logHandlerProvider;
    this.featureFlagManagerProvider = featureFlagManagerProvider;
  }

  @Override
  public LegacyVelveTecLicenseUseCase get() {
    // The nine handlers are asked left to right in argument order, API client first and flag
    // manager last. A handler that returns the wrong type throws ClassCastException before the
    // module is called.
    return providesVelveTecLicenseUseCase(module, (IVelveTecApiNetworkClient) apiClientProvider.get(), (DelayedEventBus2) futureEventBusProvider.get(), (ISolutionParametersStore) solutionPametersStoreProvider.get(), (IGeolocationSessionStore) sessionStoreProvider.get(), (IRegionStore) regionStoreProvider.get(), (IProductStore) productStoreProvider.get(), (ICallbackStore) callbackStoreProvider.get(), (ILogHandler) logHandlerProvider.get(), (IFeatureFlagManager) featureFlagManagerProvider.get());
  }

  public static VelveTecModule_ProvidesVelveTecLicenseUseCaseFactory create(
      VelveTecModule module, Provider apiClientProvider,
      Provider futureEventBusProvider,
      Provider solutionPametersStoreProvider,
      Provider sessionStoreProvider, Provider regionStoreProvider,
      Provider productStoreProvider, Provider callbackStoreProvider,
      Provider logHandlerProvider,
      Provider featureFlagManagerProvider) {
    // Same as the constructor. All nine handler parameters are raw Provider values, so a swapped
    // pair compiles and fails only at a cast in get().
    return new VelveTecModule_ProvidesVelveTecLicenseUseCaseFactory(module, apiClientProvider, futureEventBusProvider, solutionPametersStoreProvider, sessionStoreProvider, regionStoreProvider, productStoreProvider, callbackStoreProvider, logHandlerProvider, featureFlagManagerProvider);
  }

  public static LegacyVelveTecLicenseUseCase providesVelveTecLicenseUseCase(
      VelveTecModule instance, IVelveTecApiNetworkClient apiClient,
      DelayedEventBus2 futureEventBus,
      ISolutionParametersStore solutionParametersStore, IGeolocationSessionStore sessionStore,
      IRegionStore regionStore, IProductStore productStore,
      ICallbackStore callbackStore, ILogHandler logHandler,
      IFeatureFlagManager featureFlagManager) {
    // The arguments go to the module in the same order they arrive. The session store comes before
    // the region store here, while the location use case factory places its date helper and
    // location stores ahead of the session store.
    LegacyVelveTecLicenseUseCase licenseUseCase = instance.providesVelveTecLicenseUseCase(apiClient, futureEventBus, solutionParametersStore, sessionStore, regionStore, productStore, callbackStore, logHandler, featureFlagManager);
    // Dagger's check turns a null from the module into a NullPointerException, so consumers such
    // as the Geolocator never get a null license use case.
    Preconditions.checkNotNullFromProvides(licenseUseCase);
    return licenseUseCase;
  }
}
