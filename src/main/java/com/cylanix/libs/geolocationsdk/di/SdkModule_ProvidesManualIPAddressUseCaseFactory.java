package com.cylanix.libs.geolocationsdk.di;

import com.cylanix.android.awsdkutils.eventbus.DelayedEventBus2;
import com.cylanix.libs.geolocationsdk.api.IGeolocationApiNetworkClient;
import com.cylanix.libs.geolocationsdk.logging.ILogHandler;
import com.cylanix.libs.geolocationsdk.store.ILocationStore;
import com.cylanix.libs.geolocationsdk.store.IRegionStore;
import com.cylanix.libs.geolocationsdk.usecases.ManualIPAddressUseCase;

import providers.AccountMessageHandler;

import app.payments.InteropUtils;

import app.inject.Provider;

/**
 * Builds a ManualIPAddressUseCase from five dependencies. Each one is fetched through its own
 * AccountMessageHandler only when get() runs, never at construction.
 */
public final class SdkModule_ProvidesManualIPAddressUseCaseFactory implements Provider {
    private final AccountMessageHandler busProvider;
    private final AccountMessageHandler logHandlerProvider;
    private final SdkModule module;
    private final AccountMessageHandler regionStoreProvider;
    private final AccountMessageHandler locationStoreProvider;
    private final AccountMessageHandler apiNetworkClientProvider;

    /**
     * All five handlers share one type, so the compiler cannot catch two passed in the wrong
     * order. create keeps this order: bus, location store, region store, API client, log handler.
     */
    public SdkModule_ProvidesManualIPAddressUseCaseFactory(SdkModule sdkModule, AccountMessageHandler busProvider, AccountMessageHandler locationStoreProvider, AccountMessageHandler regionStoreProvider, AccountMessageHandler apiNetworkClientProvider, AccountMessageHandler logHandlerProvider) {
        this.module = sdkModule;
        this.busProvider = busProvider;
        this.locationStoreProvider = locationStoreProvider;
        this.regionStoreProvider = regionStoreProvider;
        this.apiNetworkClientProvider = apiNetworkClientProvider;
        this.logHandlerProvider = logHandlerProvider;
    }

    @Override
    public ManualIPAddressUseCase get() {
        // Arguments evaluate left to right, so the handlers are asked in that order. A handler
        // yielding the wrong type fails here with ClassCastException, not earlier.
        return providesManualIPAddressUseCase(this.module, (DelayedEventBus2) this.busProvider.get(), (ILocationStore) this.locationStoreProvider.get(), (IRegionStore) this.regionStoreProvider.get(), (IGeolocationApiNetworkClient) this.apiNetworkClientProvider.get(), (ILogHandler) this.logHandlerProvider.get());
    }

    public static SdkModule_ProvidesManualIPAddressUseCaseFactory create(SdkModule sdkModule, AccountMessageHandler busProvider, AccountMessageHandler locationStoreProvider, AccountMessageHandler regionStoreProvider, AccountMessageHandler apiNetworkClientProvider, AccountMessageHandler logHandlerProvider) {
        return new SdkModule_ProvidesManualIPAddressUseCaseFactory(sdkModule, busProvider, locationStoreProvider, regionStoreProvider, apiNetworkClientProvider, logHandlerProvider);
    }

    /**
     * Static, so callers holding ready dependencies can call the module directly and skip the
     * handlers.
     */
    public static ManualIPAddressUseCase providesManualIPAddressUseCase(SdkModule sdkModule, DelayedEventBus2 delayedEventBus2, ILocationStore iLocationStore, IRegionStore iRegionStore, IGeolocationApiNetworkClient iGeolocationApiNetworkClient, ILogHandler iLogHandler) {
        ManualIPAddressUseCase providesManualIPAddressUseCase = sdkModule.providesManualIPAddressUseCase(delayedEventBus2, iLocationStore, iRegionStore, iGeolocationApiNetworkClient, iLogHandler);
        InteropUtils.checkProvidesReturn(providesManualIPAddressUseCase);
        return providesManualIPAddressUseCase;
    }
}
