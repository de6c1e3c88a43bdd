/*
 * Assembles a GeolocationUseCase from seven dependencies through VelveTecModule's
 * providesGeolocationUseCase. get() reads each provider once, in the order the module method takes
 * them: bus, legacy use case, license name store, feature flag manager, radar manager, solution
 * parameters store and callback store. Each value is cast from the raw Provider to its parameter
 * type, and then the static providesGeolocationUseCase calls the module and rejects a null result.
 * The factory keeps no instance, so every get() builds through the module again unless a provider
 * or the module reuses objects.
 */
package com.cylanix.libs.geolocationsdk.di;

import com.cylanix.android.awsdkutils.eventbus.DelayedEventBus2;
import com.cylanix.libs.geolocationsdk.featureflagging.IFeatureFlagManager;
import com.cylanix.libs.geolocationsdk.radar.IRadarManager;
import com.cylanix.libs.geolocationsdk.store.ICallbackStore;
import com.cylanix.libs.geolocationsdk.store.ILicenseNameStore;
import com.cylanix.libs.geolocationsdk.store.ISolutionParametersStore;
import com.cylanix.libs.geolocationsdk.usecases.GeolocationUseCase;
import com.cylanix.libs.geolocationsdk.usecases.LegacyVelveTecLocationUseCase;



import app.inject.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class VelveTecModule_ProvidesGeolocationUseCaseFactory implements Factory {
  private final VelveTecModule module;

  /**
   * Used as a DelayedEventBus2 in get(), so the bound type must match that cast.
   */
  private final Provider busProvider;

  private final Provider legacyVelveTecLocationUseCaseProvider;

  private final Provider licenseNameStoreProvider;

  private final Provider featureFlagManagerProvider;

  private final Provider radarManagerProvider;

  private final Provider solutionParametersStoreProvider;

  private final Provider callbackStoreProvider;

  public VelveTecModule_ProvidesGeolocationUseCaseFactory(VelveTecModule module,
      Provider busProvider, Provider legacyVelveTecLocationUseCaseProvider,
      Provider licenseNameStoreProvider, Provider featureFlagManagerProvider,
      Provider radarManagerProvider, Provider solutionParametersStoreProvider,
      Provider callbackStoreProvider) {
    this.module = module;
    this.busProvider = busProvider;
    this.legacyVelveTecLocationUseCaseProvider = legacyVelveTecLocationUseCaseProvider;
    this.licenseNameStoreProvider = licenseNameStoreProvider;
    this.featureFlagManagerProvider = featureFlagManagerProvider;
    this.radarManagerProvider = radarManagerProvider;
    this.solutionParametersStoreProvider = solutionParametersStoreProvider;
    this.callbackStoreProvider = callbackStoreProvider;
  }

  @Override
  public GeolocationUseCase get() {
    // Because the providers are raw, passing two of them in the wrong order to create() is not
    // caught at compile time. The mistake shows up only as a ClassCastException when this line
    // runs.
    return providesGeolocationUseCase(module, (DelayedEventBus2) busProvider.get(), (LegacyVelveTecLocationUseCase) legacyVelveTecLocationUseCaseProvider.get(), (ILicenseNameStore) licenseNameStoreProvider.get(), (IFeatureFlagManager) featureFlagManagerProvider.get(), (IRadarManager) radarManagerProvider.get(), (ISolutionParametersStore) solutionParametersStoreProvider.get(), (ICallbackStore) callbackStoreProvider.get());
  }

  /**
   * Takes seven providers plus the module and only stores them, so none of them is resolved until
   * get() runs.
   */
  public static VelveTecModule_ProvidesGeolocationUseCaseFactory create(
      VelveTecModule module, Provider busProvider,
      Provider legacyVelveTecLocationUseCaseProvider,
      Provider licenseNameStoreProvider,
      Provider featureFlagManagerProvider, Provider radarManagerProvider,
      Provider solutionParametersStoreProvider,
      Provider callbackStoreProvider) {
    return new VelveTecModule_ProvidesGeolocationUseCaseFactory(module, busProvider, legacyVelveTecLocationUseCaseProvider, licenseNameStoreProvider, featureFlagManagerProvider, radarManagerProvider, solutionParametersStoreProvider, callbackStoreProvider);
  }

  public static GeolocationUseCase providesGeolocationUseCase(VelveTecModule instance,
      DelayedEventBus2 bus, LegacyVelveTecLocationUseCase legacyVelveTecLocationUseCase,
      ILicenseNameStore licenseNameStore, IFeatureFlagManager featureFlagManager,
      IRadarManager radarManager, ISolutionParametersStore solutionParametersStore,
      ICallbackStore callbackStore) {
    GeolocationUseCase useCase = instance.providesGeolocationUseCase(bus, legacyVelveTecLocationUseCase, licenseNameStore, featureFlagManager, radarManager, solutionParametersStore, callbackStore);
    // A null use case from the module throws a NullPointerException here.
    Preconditions.checkNotNullFromProvides(useCase);
    return useCase;
  }
}
