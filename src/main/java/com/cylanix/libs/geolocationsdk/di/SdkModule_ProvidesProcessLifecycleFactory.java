/*
 * Supplies a Lifecycle by calling SdkModule.providesProcessLifecycle on each get(). It needs no
 * other dependencies, so create() takes only the module.
 */
package com.cylanix.libs.geolocationsdk.di;

import androidx.lifecycle.Lifecycle;

import dagger.internal.Preconditions;

import app.inject.Provider;

public final class SdkModule_ProvidesProcessLifecycleFactory implements Provider {
    private final SdkModule module;

    public SdkModule_ProvidesProcessLifecycleFactory(SdkModule sdkModule) {
        this.module = sdkModule;
    }

    @Override
    public Lifecycle get() {
        return providesProcessLifecycle(this.module);
    }

    public static SdkModule_ProvidesProcessLifecycleFactory create(SdkModule sdkModule) {
        return new SdkModule_ProvidesProcessLifecycleFactory(sdkModule);
    }

    public static Lifecycle providesProcessLifecycle(SdkModule sdkModule) {
        Lifecycle providesProcessLifecycle = sdkModule.providesProcessLifecycle();
        // Rejects a null from the module with a NullPointerException, so consumers of the
        // Lifecycle never receive null.
        Preconditions.checkNotNullFromProvides(providesProcessLifecycle);
        return providesProcessLifecycle;
    }
}
