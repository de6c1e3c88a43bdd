/*
 * Produces the IProductStore by fetching an EventBusPublisher from the bus Provider and passing it
 * to SdkModule.providesProductStore. The bus is read lazily on each get(), not when create()
 * builds the factory.
 */
package com.cylanix.libs.geolocationsdk.di;

import com.cylanix.android.awsdkutils.eventbus.EventBusPublisher;
import com.cylanix.libs.geolocationsdk.store.IProductStore;


import dagger.internal.Preconditions;

import app.inject.Provider;

public final class SdkModule_ProvidesProductStoreFactory implements Provider {
    private final Provider busProvider;
    private final SdkModule module;

    public SdkModule_ProvidesProductStoreFactory(SdkModule sdkModule, Provider busProvider) {
        this.module = sdkModule;
        this.busProvider = busProvider;
    }

    @Override
    public IProductStore get() {
        // The raw Provider's value is cast to EventBusPublisher here, so a bus object of another
        // type fails with ClassCastException at this point.
        return providesProductStore(this.module, (EventBusPublisher) this.busProvider.get());
    }

    public static SdkModule_ProvidesProductStoreFactory create(SdkModule sdkModule, Provider busProvider) {
        return new SdkModule_ProvidesProductStoreFactory(sdkModule, busProvider);
    }

    public static IProductStore providesProductStore(SdkModule sdkModule, EventBusPublisher eventBusPublisher) {
        IProductStore providesProductStore = sdkModule.providesProductStore(eventBusPublisher);
        // A null from the module becomes a NullPointerException.
        Preconditions.checkNotNullFromProvides(providesProductStore);
        return providesProductStore;
    }
}
