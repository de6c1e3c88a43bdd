/*
 * Supplies the IGeolocationSessionStore: get() fetches an EventBusPublisher from the bus Provider
 * and passes it to SdkModule.providesSessionStore, which builds the store. Only the module and the
 * bus Provider are held, and the bus is not touched until get() runs.
 */
package com.cylanix.libs.geolocationsdk.di;

import com.cylanix.android.awsdkutils.eventbus.EventBusPublisher;
import com.cylanix.libs.geolocationsdk.session.IGeolocationSessionStore;


import dagger.internal.Preconditions;

import app.inject.Provider;

public final class SdkModule_ProvidesSessionStoreFactory implements Provider {
    private final Provider busProvider;
    private final SdkModule module;

    public SdkModule_ProvidesSessionStoreFactory(SdkModule sdkModule, Provider busProvider) {
        this.module = sdkModule;
        this.busProvider = busProvider;
    }

    @Override
    public IGeolocationSessionStore get() {
        // A bus object that is not an EventBusPublisher fails here with ClassCastException, since
        // the raw Provider gives no compile-time check.
        return providesSessionStore(this.module, (EventBusPublisher) this.busProvider.get());
    }

    public static SdkModule_ProvidesSessionStoreFactory create(SdkModule sdkModule, Provider busProvider) {
        return new SdkModule_ProvidesSessionStoreFactory(sdkModule, busProvider);
    }

    public static IGeolocationSessionStore providesSessionStore(SdkModule sdkModule, EventBusPublisher eventBusPublisher) {
        IGeolocationSessionStore providesSessionStore = sdkModule.providesSessionStore(eventBusPublisher);
        Preconditions.checkNotNullFromProvides(providesSessionStore);
        return providesSessionStore;
    }
}
