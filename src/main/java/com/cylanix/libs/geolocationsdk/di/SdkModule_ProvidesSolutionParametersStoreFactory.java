/*
 * Supplies the ISolutionParametersStore by calling SdkModule.providesSolutionParametersStore on
 * each get(). The store takes no injected dependencies, so create() needs only the module, and the
 * factory holds no store between calls.
 */
package com.cylanix.libs.geolocationsdk.di;

import com.cylanix.libs.geolocationsdk.store.ISolutionParametersStore;

import dagger.internal.Preconditions;

import app.inject.Provider;

public final class SdkModule_ProvidesSolutionParametersStoreFactory implements Provider {
    private final SdkModule module;

    public SdkModule_ProvidesSolutionParametersStoreFactory(SdkModule sdkModule) {
        this.module = sdkModule;
    }

    @Override
    public ISolutionParametersStore get() {
        return providesSolutionParametersStore(this.module);
    }

    public static SdkModule_ProvidesSolutionParametersStoreFactory create(SdkModule sdkModule) {
        return new SdkModule_ProvidesSolutionParametersStoreFactory(sdkModule);
    }

    public static ISolutionParametersStore providesSolutionParametersStore(SdkModule sdkModule) {
        ISolutionParametersStore providesSolutionParametersStore = sdkModule.providesSolutionParametersStore();
        // Throws NullPointerException when the module returns null, so a null store never reaches
        // its consumers.
        Preconditions.checkNotNullFromProvides(providesSolutionParametersStore);
        return providesSolutionParametersStore;
    }
}
