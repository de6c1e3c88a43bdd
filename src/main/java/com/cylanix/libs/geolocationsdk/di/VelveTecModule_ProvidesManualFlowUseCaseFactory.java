/*
 * Assembles a ManualFlowUseCase through VelveTecModule's providesManualFlowUseCase from six
 * dependencies: an event bus, an app state provider, the session store, the callback store, a log
 * handler and the feature flag manager. get() reads the providers in that order, casts each value
 * from the raw Provider, and hands them to the static providesManualFlowUseCase, which calls the
 * module and turns a null result into a NullPointerException. No instance is kept, so each get()
 * goes back to the module.
 */
package com.cylanix.libs.geolocationsdk.di;

import com.cylanix.android.awsdkutils.eventbus.DelayedEventBus2;
import com.cylanix.libs.geolocationsdk.featureflagging.IFeatureFlagManager;
import com.cylanix.libs.geolocationsdk.logging.ILogHandler;
import com.cylanix.libs.geolocationsdk.permissions.IAppStateProvider;
import com.cylanix.libs.geolocationsdk.session.IGeolocationSessionStore;
import com.cylanix.libs.geolocationsdk.store.ICallbackStore;
import com.cylanix.libs.geolocationsdk.usecases.ManualFlowUseCase;



import app.inject.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class VelveTecModule_ProvidesManualFlowUseCaseFactory implements Factory {
  private final VelveTecModule module;

  private final Provider futureEventBusProvider;

  /**
   * Supplies the IAppStateProvider that the module method receives as its configProvider
   * parameter.
   */
  private final Provider configProvider;

  private final Provider sessionStoreProvider;

  private final Provider callbackStoreProvider;

  private final Provider logHandlerProvider;

  private final Provider featureFlagManagerProvider;

  public VelveTecModule_ProvidesManualFlowUseCaseFactory(VelveTecModule module,
      Provider futureEventBusProvider, Provider configProvider,
      Provider sessionStoreProvider, Provider callbackStoreProvider,
      Provider logHandlerProvider, Provider featureFlagManagerProvider) {
    this.module = module;
    this.futureEventBusProvider = futureEventBusProvider;
    this.configProvider = configProvider;
    this.sessionStoreProvider = sessionStoreProvider;
    this.callbackStoreProvider = callbackStoreProvider;
    this.logHandlerProvider = logHandlerProvider;
    this.featureFlagManagerProvider = featureFlagManagerProvider;
  }

  @Override
  public ManualFlowUseCase get() {
    // configProvider must yield an IAppStateProvider, and futureEventBusProvider must yield a
    // DelayedEventBus2. The names differ from the cast types, and a mismatch shows only as a
    // ClassCastException at runtime.
    return providesManualFlowUseCase(module, (DelayedEventBus2) futureEventBusProvider.get(), (IAppStateProvider) configProvider.get(), (IGeolocationSessionStore) sessionStoreProvider.get(), (ICallbackStore) callbackStoreProvider.get(), (ILogHandler) logHandlerProvider.get(), (IFeatureFlagManager) featureFlagManagerProvider.get());
  }

  /**
   * Takes the providers in the same order as the constructor. Since they are raw, passing them in
   * the wrong order compiles and fails only when get() casts.
   */
  public static VelveTecModule_ProvidesManualFlowUseCaseFactory create(VelveTecModule module,
      Provider futureEventBusProvider, Provider configProvider,
      Provider sessionStoreProvider, Provider callbackStoreProvider,
      Provider logHandlerProvider, Provider featureFlagManagerProvider) {
    return new VelveTecModule_ProvidesManualFlowUseCaseFactory(module, futureEventBusProvider, configProvider, sessionStoreProvider, callbackStoreProvider, logHandlerProvider, featureFlagManagerProvider);
  }

  /**
   * Here the parameter named configProvider is the IAppStateProvider itself, not a Provider, and
   * bus is the DelayedEventBus2 taken from futureEventBusProvider.
   */
  public static ManualFlowUseCase providesManualFlowUseCase(VelveTecModule instance,
      DelayedEventBus2 bus, IAppStateProvider configProvider,
      IGeolocationSessionStore sessionStore, ICallbackStore callbackStore, ILogHandler logHandler,
      IFeatureFlagManager featureFlagManager) {
    ManualFlowUseCase useCase = instance.providesManualFlowUseCase(bus, configProvider, sessionStore, callbackStore, logHandler, featureFlagManager);
    // A null use case from the module stops here with a NullPointerException.
    Preconditions.checkNotNullFromProvides(useCase);
    return useCase;
  }
}
