/*
 * Builds the ISDKStateManager from an IFeatureFlagManager: get() reads the flag manager from its
 * Provider and passes it to SdkModule.providesSDKStateManager. The static providesSDKStateManager
 * offers the same path for a caller that already holds the flag manager.
 */
package com.cylanix.libs.geolocationsdk.di;

import com.cylanix.libs.geolocationsdk.featureflagging.IFeatureFlagManager;
import com.cylanix.libs.geolocationsdk.statemanager.ISDKStateManager;


import dagger.internal.Preconditions;

import app.inject.Provider;

public final class SdkModule_ProvidesSDKStateManagerFactory implements Provider {
    private final Provider featureFlagManagerProvider;
    private final SdkModule module;

    public SdkModule_ProvidesSDKStateManagerFactory(SdkModule sdkModule, Provider featureFlagManagerProvider) {
        this.module = sdkModule;
        this.featureFlagManagerProvider = featureFlagManagerProvider;
    }

    @Override
    public ISDKStateManager get() {
        // The flag manager is fetched on every get() rather than held, so each call uses whatever
        // the Provider returns at that moment.
        return providesSDKStateManager(this.module, (IFeatureFlagManager) this.featureFlagManagerProvider.get());
    }

    public static SdkModule_ProvidesSDKStateManagerFactory create(SdkModule sdkModule, Provider featureFlagManagerProvider) {
        return new SdkModule_ProvidesSDKStateManagerFactory(sdkModule, featureFlagManagerProvider);
    }

    public static ISDKStateManager providesSDKStateManager(SdkModule sdkModule, IFeatureFlagManager iFeatureFlagManager) {
        ISDKStateManager providesSDKStateManager = sdkModule.providesSDKStateManager(iFeatureFlagManager);
        // A null from the module throws NullPointerException.
        Preconditions.checkNotNullFromProvides(providesSDKStateManager);
        return providesSDKStateManager;
    }
}
