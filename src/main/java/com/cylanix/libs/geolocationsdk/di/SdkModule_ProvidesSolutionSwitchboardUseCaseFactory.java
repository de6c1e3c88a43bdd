/*
 * Connects the switchboard use case to the dependency graph. A component passes the module and
 * nine Providers to create(). Each get() draws one value from every Provider, casts it to its
 * interface, and forwards them all to SdkModule.providesSolutionSwitchboardUseCase, which builds
 * the use case. The static providesSolutionSwitchboardUseCase is the same path for callers that
 * already hold the nine values, and it also carries the null check.
 */
package com.cylanix.libs.geolocationsdk.di;

import com.cylanix.android.awsdkutils.eventbus.DelayedEventBus2;
import com.cylanix.libs.geolocationsdk.api.IGeolocationApiNetworkClient;
import com.cylanix.libs.geolocationsdk.config.IConfigStore;
import com.cylanix.libs.geolocationsdk.featureflagging.IFeatureFlagManager;
import com.cylanix.libs.geolocationsdk.logging.ILogHandler;
import com.cylanix.libs.geolocationsdk.radar.IRadarManager;
import com.cylanix.libs.geolocationsdk.statemanager.ISDKStateManager;
import com.cylanix.libs.geolocationsdk.store.ICallbackStore;
import com.cylanix.libs.geolocationsdk.store.ISolutionParametersStore;
import com.cylanix.libs.geolocationsdk.usecases.SolutionSwitchboardUseCase;


import dagger.internal.Preconditions;

import app.inject.Provider;

/**
 * Builds the SolutionSwitchboardUseCase from nine dependencies. Each is held as an
 * Provider and fetched only when get() runs, so building the factory touches none of
 * them.
 */
public final class SdkModule_ProvidesSolutionSwitchboardUseCaseFactory implements Provider {
    private final Provider apiClientProvider;
    private final Provider callbackStoreProvider;
    private final Provider configStoreProvider;
    private final Provider featureFlagManagerProvider;
    /**
     * Despite the field name, the value drawn from this Provider is cast to DelayedEventBus2 in
     * get().
     */
    private final Provider futureEventBusProvider;
    private final Provider logHandlerProvider;
    private final SdkModule module;
    private final Provider radarManagerProvider;
    private final Provider sdkStateManagerProvider;
    private final Provider solutionParametersStoreProvider;

    /**
     * The constructor and create() share one parameter order: API client, event bus, callback
     * store, log handler, state manager, solution parameters store, config store, feature flag
     * manager, radar manager. The fields are declared alphabetically, so only this parameter list
     * sets the order. Every dependency is a raw Provider, so swapping two still compiles and is
     * caught only when a cast in get() fails.
     */
    public SdkModule_ProvidesSolutionSwitchboardUseCaseFactory(SdkModule sdkModule, Provider apiClientProvider, Provider futureEventBusProvider, Provider callbackStoreProvider, Provider logHandlerProvider, Provider sdkStateManagerProvider, Provider solutionParametersStoreProvider, Provider configStoreProvider, Provider featureFlagManagerProvider, Provider radarManagerProvider) {
        this.module = sdkModule;
        this.apiClientProvider = apiClientProvider;
        this.futureEventBusProvider = futureEventBusProvider;
        this.callbackStoreProvider = callbackStoreProvider;
        this.logHandlerProvider = logHandlerProvider;
        this.sdkStateManagerProvider = sdkStateManagerProvider;
        this.solutionParametersStoreProvider = solutionParametersStoreProvider;
        this.configStoreProvider = configStoreProvider;
        this.featureFlagManagerProvider = featureFlagManagerProvider;
        this.radarManagerProvider = radarManagerProvider;
    }

    @Override
    public SolutionSwitchboardUseCase get() {
        // Java evaluates these arguments left to right, so the Providers are queried in the
        // parameter order above. If one throws, the later Providers are not queried and no use
        // case is built.
        return providesSolutionSwitchboardUseCase(this.module, (IGeolocationApiNetworkClient) this.apiClientProvider.get(), (DelayedEventBus2) this.futureEventBusProvider.get(), (ICallbackStore) this.callbackStoreProvider.get(), (ILogHandler) this.logHandlerProvider.get(), (ISDKStateManager) this.sdkStateManagerProvider.get(), (ISolutionParametersStore) this.solutionParametersStoreProvider.get(), (IConfigStore) this.configStoreProvider.get(), (IFeatureFlagManager) this.featureFlagManagerProvider.get(), (IRadarManager) this.radarManagerProvider.get());
    }

    public static SdkModule_ProvidesSolutionSwitchboardUseCaseFactory create(SdkModule sdkModule, Provider apiClientProvider, Provider futureEventBusProvider, Provider callbackStoreProvider, Provider logHandlerProvider, Provider sdkStateManagerProvider, Provider solutionParametersStoreProvider, Provider configStoreProvider, Provider featureFlagManagerProvider, Provider radarManagerProvider) {
        return new SdkModule_ProvidesSolutionSwitchboardUseCaseFactory(sdkModule, apiClientProvider, futureEventBusProvider, callbackStoreProvider, logHandlerProvider, sdkStateManagerProvider, solutionParametersStoreProvider, configStoreProvider, featureFlagManagerProvider, radarManagerProvider);
    }

    /**
     * The module receives the nine values in the same order get() supplies them, so reordering the
     * module method's parameters means changing this call and get() together.
     */
    public static SolutionSwitchboardUseCase providesSolutionSwitchboardUseCase(SdkModule sdkModule, IGeolocationApiNetworkClient iGeolocationApiNetworkClient, DelayedEventBus2 delayedEventBus2, ICallbackStore iCallbackStore, ILogHandler iLogHandler, ISDKStateManager iSDKStateManager, ISolutionParametersStore iSolutionParametersStore, IConfigStore iConfigStore, IFeatureFlagManager iFeatureFlagManager, IRadarManager iRadarManager) {
        SolutionSwitchboardUseCase providesSolutionSwitchboardUseCase = sdkModule.providesSolutionSwitchboardUseCase(iGeolocationApiNetworkClient, delayedEventBus2, iCallbackStore, iLogHandler, iSDKStateManager, iSolutionParametersStore, iConfigStore, iFeatureFlagManager, iRadarManager);
        // A null return from the module becomes a NullPointerException here instead of being
        // passed on to the use case's consumers.
        Preconditions.checkNotNullFromProvides(providesSolutionSwitchboardUseCase);
        return providesSolutionSwitchboardUseCase;
    }
}
