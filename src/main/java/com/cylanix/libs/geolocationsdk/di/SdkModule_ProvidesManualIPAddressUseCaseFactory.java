/*
 * Wires the manual IP address use case into the dependency graph. A component calls create() with
 * the module and five Providers. Each get() pulls one value from every Provider, casts it to its
 * interface, and hands all five to SdkModule.providesManualIPAddressUseCase. The static
 * providesManualIPAddressUseCase lets a caller skip the Providers when it already holds the
 * values.
 */
package com.cylanix.libs.geolocationsdk.di;

import com.cylanix.android.awsdkutils.eventbus.DelayedEventBus2;
import com.cylanix.libs.geolocationsdk.api.IGeolocationApiNetworkClient;
import com.cylanix.libs.geolocationsdk.logging.ILogHandler;
import com.cylanix.libs.geolocationsdk.store.ILocationStore;
import com.cylanix.libs.geolocationsdk.store.IRegionStore;
import com.cylanix.libs.geolocationsdk.usecases.ManualIPAddressUseCase;


import dagger.internal.Preconditions;

import app.inject.Provider;

/**
 * Builds a ManualIPAddressUseCase from five dependencies. Each one is fetched through its own
 * Provider only when get() runs, never at construction.
 */
public final class SdkModule_ProvidesManualIPAddressUseCaseFactory implements Provider {
    private final Provider busProvider;
    private final Provider logHandlerProvider;
    private final SdkModule module;
    private final Provider regionStoreProvider;
    private final Provider locationStoreProvider;
    private final Provider apiNetworkClientProvider;

    /**
     * The parameter order is the contract, not the field order: the location store comes before
     * the region store. All five are raw Providers, so a swapped argument still compiles and only
     * shows up at runtime as a ClassCastException in get().
     */
    public SdkModule_ProvidesManualIPAddressUseCaseFactory(SdkModule sdkModule, Provider busProvider, Provider locationStoreProvider, Provider regionStoreProvider, Provider apiNetworkClientProvider, Provider logHandlerProvider) {
        this.module = sdkModule;
        this.busProvider = busProvider;
        this.locationStoreProvider = locationStoreProvider;
        this.regionStoreProvider = regionStoreProvider;
        this.apiNetworkClientProvider = apiNetworkClientProvider;
        this.logHandlerProvider = logHandlerProvider;
    }

    @Override
    public ManualIPAddressUseCase get() {
        // Java evaluates arguments left to right, so the Providers are queried in this order: bus,
        // location store, region store, API client, log handler. If one of them throws, the later
        // ones are never queried.
        return providesManualIPAddressUseCase(this.module, (DelayedEventBus2) this.busProvider.get(), (ILocationStore) this.locationStoreProvider.get(), (IRegionStore) this.regionStoreProvider.get(), (IGeolocationApiNetworkClient) this.apiNetworkClientProvider.get(), (ILogHandler) this.logHandlerProvider.get());
    }

    public static SdkModule_ProvidesManualIPAddressUseCaseFactory create(SdkModule sdkModule, Provider busProvider, Provider locationStoreProvider, Provider regionStoreProvider, Provider apiNetworkClientProvider, Provider logHandlerProvider) {
        return new SdkModule_ProvidesManualIPAddressUseCaseFactory(sdkModule, busProvider, locationStoreProvider, regionStoreProvider, apiNetworkClientProvider, logHandlerProvider);
    }

    public static ManualIPAddressUseCase providesManualIPAddressUseCase(SdkModule sdkModule, DelayedEventBus2 delayedEventBus2, ILocationStore iLocationStore, IRegionStore iRegionStore, IGeolocationApiNetworkClient iGeolocationApiNetworkClient, ILogHandler iLogHandler) {
        ManualIPAddressUseCase providesManualIPAddressUseCase = sdkModule.providesManualIPAddressUseCase(delayedEventBus2, iLocationStore, iRegionStore, iGeolocationApiNetworkClient, iLogHandler);
        // A null from the module throws NullPointerException here instead of reaching the use
        // case's consumers.
        Preconditions.checkNotNullFromProvides(providesManualIPAddressUseCase);
        return providesManualIPAddressUseCase;
    }
}
