/*
 * Supplies a Handler by calling SdkModule.providesMainHandler on each get() call. Nothing is
 * cached here, so whether callers share one Handler depends on the module or on whatever wraps
 * this Provider.
 */
package com.cylanix.libs.geolocationsdk.di;

import android.os.Handler;

import dagger.internal.Preconditions;

import app.inject.Provider;

public final class SdkModule_ProvidesMainHandlerFactory implements Provider {
    private final SdkModule module;

    public SdkModule_ProvidesMainHandlerFactory(SdkModule sdkModule) {
        this.module = sdkModule;
    }

    @Override
    public Handler get() {
        return providesMainHandler(this.module);
    }

    public static SdkModule_ProvidesMainHandlerFactory create(SdkModule sdkModule) {
        return new SdkModule_ProvidesMainHandlerFactory(sdkModule);
    }

    public static Handler providesMainHandler(SdkModule sdkModule) {
        Handler providesMainHandler = sdkModule.providesMainHandler();
        // Throws NullPointerException if the module returned null.
        Preconditions.checkNotNullFromProvides(providesMainHandler);
        return providesMainHandler;
    }
}
