/*
 * Assembles LegacyVelveTecLocationUseCase from a network client, a DelayedEventBus2, a date
 * helper, stores for location, license name, session, region, product, callbacks and solution
 * parameters, a log handler and a feature-flag manager. get() resolves all twelve handlers, casts
 * each value and calls the static providesVelveTecLocationUseCase. That method has VelveTecModule
 * build the use case and throws on null. Only the module and the handler references live here, so
 * no result is kept between calls.
 */
package com.cylanix.libs.geolocationsdk.di;

import com.cylanix.android.awsdkutils.eventbus.DelayedEventBus2;
import com.cylanix.libs.geolocationsdk.api.IVelveTecApiNetworkClient;
import com.cylanix.libs.geolocationsdk.featureflagging.IFeatureFlagManager;
import com.cylanix.libs.geolocationsdk.logging.ILogHandler;
import com.cylanix.libs.geolocationsdk.session.IGeolocationSessionStore;
import com.cylanix.libs.geolocationsdk.store.ICallbackStore;
import com.cylanix.libs.geolocationsdk.store.ILicenseNameStore;
import com.cylanix.libs.geolocationsdk.store.ILocationStore;
import com.cylanix.libs.geolocationsdk.store.IProductStore;
import com.cylanix.libs.geolocationsdk.store.IRegionStore;
import com.cylanix.libs.geolocationsdk.store.ISolutionParametersStore;
import com.cylanix.libs.geolocationsdk.usecases.LegacyVelveTecLocationUseCase;
import com.cylanix.libs.geolocationsdk.utils.IGeoUtilsDateHelper;


import dagger.internal.Preconditions;

import app.inject.Provider;

/**
 * Builds LegacyVelveTecLocationUseCase from twelve dependencies. Each get() resolves all twelve
 * handlers and calls the module once, with nothing kept in this factory.
 */
public final class VelveTecModule_ProvidesVelveTecLocationUseCaseFactory implements Provider {
  /**
   * Builds the use case from the twelve values gathered by get().
   */
  private final VelveTecModule module;

  /**
   * The first of twelve raw handlers; each handler's type is checked only by its cast in get().
   */
  private final Provider apiClientProvider;

  /**
   * Cast to DelayedEventBus2, the same bus type the license use case factory takes.
   */
  private final Provider futureEventBusProvider;

  /**
   * Cast to IGeoUtilsDateHelper; the license use case factory takes no date helper.
   */
  private final Provider dateHelperProvider;

  private final Provider locationStoreProvider;

  /**
   * Cast to ILicenseNameStore, a store only this use case takes among the factories here.
   */
  private final Provider licenseNameStoreProvider;

  private final Provider sessionStoreProvider;

  private final Provider regionStoreProvider;

  private final Provider productStoreProvider;

  private final Provider callbackStoreProvider;

  /**
   * Sits tenth in order here, while the license use case factory takes the same store third.
   */
  private final Provider solutionParametersStoreProvider;

  private final Provider logHandlerProvider;

  private final Provider featureFlagManagerProvider;

  public VelveTecModule_ProvidesVelveTecLocationUseCaseFactory(VelveTecModule module,
      Provider apiClientProvider, Provider futureEventBusProvider,
      Provider dateHelperProvider, Provider locationStoreProvider,
      Provider licenseNameStoreProvider, Provider sessionStoreProvider,
      Provider regionStoreProvider, Provider productStoreProvider,
      Provider callbackStoreProvider,
      Provider solutionParametersStoreProvider,
      Provider logHandlerProvider,
      Provider featureFlagManagerProvider) {
    this.module = module;
    this.apiClientProvider = apiClientProvider;
    this.futureEventBusProvider = futureEventBusProvider;
    this.dateHelperProvider = dateHelperProvider;
    this.locationStoreProvider = locationStoreProvider;
    this.licenseNameStoreProvider = licenseNameStoreProvider;
    this.sessionStoreProvider = sessionStoreProvider;
    this.regionStoreProvider = regionStoreProvider;
    this.productStoreProvider = productStoreProvider;
    this.callbackStoreProvider = callbackStoreProvider;
    this.solutionParametersStoreProvider = solutionParametersStoreProvider;
    this.logHandlerProvider = logHandlerProvider;
    this.featureFlagManagerProvider = featureFlagManagerProvider;
  }

  @Override
  public LegacyVelveTecLocationUseCase get() {
    // Java evaluates the arguments left to right, so the handlers are asked in declaration order,
    // API client first and feature-flag manager last. Any wrong type fails with ClassCastException
    // before the module is reached.
    return providesVelveTecLocationUseCase(module, (IVelveTecApiNetworkClient) apiClientProvider.get(), (DelayedEventBus2) futureEventBusProvider.get(), (IGeoUtilsDateHelper) dateHelperProvider.get(), (ILocationStore) locationStoreProvider.get(), (ILicenseNameStore) licenseNameStoreProvider.get(), (IGeolocationSessionStore) sessionStoreProvider.get(), (IRegionStore) regionStoreProvider.get(), (IProductStore) productStoreProvider.get(), (ICallbackStore) callbackStoreProvider.get(), (ISolutionParametersStore) solutionParametersStoreProvider.get(), (ILogHandler) logHandlerProvider.get(), (IFeatureFlagManager) featureFlagManagerProvider.get());
  }

  public static VelveTecModule_ProvidesVelveTecLocationUseCaseFactory create(
      VelveTecModule module, Provider apiClientProvider,
      Provider futureEventBusProvider, Provider dateHelperProvider,
      Provider locationStoreProvider,
      Provider licenseNameStoreProvider, Provider sessionStoreProvider,
      Provider regionStoreProvider, Provider productStoreProvider,
      Provider callbackStoreProvider,
      Provider solutionParametersStoreProvider,
      Provider logHandlerProvider,
      Provider featureFlagManagerProvider) {
    // Equal to the constructor. With twelve parameters of one raw type, an argument in the wrong
    // slot compiles and shows up only as a cast failure in get().
    return new VelveTecModule_ProvidesVelveTecLocationUseCaseFactory(module, apiClientProvider, futureEventBusProvider, dateHelperProvider, locationStoreProvider, licenseNameStoreProvider, sessionStoreProvider, regionStoreProvider, productStoreProvider, callbackStoreProvider, solutionParametersStoreProvider, logHandlerProvider, featureFlagManagerProvider);
  }

  public static LegacyVelveTecLocationUseCase providesVelveTecLocationUseCase(
      VelveTecModule instance, IVelveTecApiNetworkClient apiClient,
      DelayedEventBus2 futureEventBus, IGeoUtilsDateHelper dateHelper,
      ILocationStore locationStore, ILicenseNameStore licenseNameStore,
      IGeolocationSessionStore sessionStore, IRegionStore regionStore,
      IProductStore productStore, ICallbackStore callbackStore,
      ISolutionParametersStore solutionParametersStore, ILogHandler logHandler,
      IFeatureFlagManager featureFlagManager) {
    // Arguments reach the module in the order received. The solution parameters store comes after
    // the callback store here, unlike in the license use case factory.
    LegacyVelveTecLocationUseCase locationUseCase = instance.providesVelveTecLocationUseCase(apiClient, futureEventBus, dateHelper, locationStore, licenseNameStore, sessionStore, regionStore, productStore, callbackStore, solutionParametersStore, logHandler, featureFlagManager);
    // Dagger throws a NullPointerException on a null use case, so the Geolocator factory never
    // gets one.
    Preconditions.checkNotNullFromProvides(locationUseCase);
    return locationUseCase;
  }
}
