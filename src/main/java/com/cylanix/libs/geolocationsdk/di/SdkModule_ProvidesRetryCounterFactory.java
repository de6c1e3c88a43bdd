/*
 * Supplies a GeoUtilsRetryCounter by calling SdkModule.providesRetryCounter on each get(). The
 * counter takes no injected inputs and the factory keeps no instance, so whether callers share one
 * counter's state depends on the module or on a caching wrapper.
 */
package com.cylanix.libs.geolocationsdk.di;

import com.cylanix.libs.geolocationsdk.utils.GeoUtilsRetryCounter;

import dagger.internal.Preconditions;

import app.inject.Provider;

public final class SdkModule_ProvidesRetryCounterFactory implements Provider {
    private final SdkModule module;

    public SdkModule_ProvidesRetryCounterFactory(SdkModule sdkModule) {
        this.module = sdkModule;
    }

    @Override
    public GeoUtilsRetryCounter get() {
        return providesRetryCounter(this.module);
    }

    public static SdkModule_ProvidesRetryCounterFactory create(SdkModule sdkModule) {
        return new SdkModule_ProvidesRetryCounterFactory(sdkModule);
    }

    public static GeoUtilsRetryCounter providesRetryCounter(SdkModule sdkModule) {
        GeoUtilsRetryCounter providesRetryCounter = sdkModule.providesRetryCounter();
        // A null counter throws NullPointerException.
        Preconditions.checkNotNullFromProvides(providesRetryCounter);
        return providesRetryCounter;
    }
}
