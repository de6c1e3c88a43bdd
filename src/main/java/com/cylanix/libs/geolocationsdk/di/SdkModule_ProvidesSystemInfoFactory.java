/*
 * Combines two IAttributeProvider values: get() pulls the device ID provider's value and then the
 * battery info provider's value. It passes both to SdkModule.providesSystemInfo and returns that
 * result.
 */
package com.cylanix.libs.geolocationsdk.di;

import com.cylanix.libs.geolocationsdk.logging.IAttributeProvider;


import dagger.internal.Preconditions;

import app.inject.Provider;

public final class SdkModule_ProvidesSystemInfoFactory implements Provider {
    private final Provider batteryInfoProvider;
    private final Provider deviceIDProvider;
    private final SdkModule module;

    public SdkModule_ProvidesSystemInfoFactory(SdkModule sdkModule, Provider deviceIDProvider, Provider batteryInfoProvider) {
        this.module = sdkModule;
        this.deviceIDProvider = deviceIDProvider;
        this.batteryInfoProvider = batteryInfoProvider;
    }

    @Override
    public IAttributeProvider get() {
        // Both inputs have the type IAttributeProvider, so the casts cannot catch a swap.
        // deviceIDProvider must stay first and batteryInfoProvider second, matching the
        // constructor.
        return providesSystemInfo(this.module, (IAttributeProvider) this.deviceIDProvider.get(), (IAttributeProvider) this.batteryInfoProvider.get());
    }

    public static SdkModule_ProvidesSystemInfoFactory create(SdkModule sdkModule, Provider deviceIDProvider, Provider batteryInfoProvider) {
        return new SdkModule_ProvidesSystemInfoFactory(sdkModule, deviceIDProvider, batteryInfoProvider);
    }

    /**
     * The first IAttributeProvider is the device ID value and the second is the battery info
     * value, as get() passes them.
     */
    public static IAttributeProvider providesSystemInfo(SdkModule sdkModule, IAttributeProvider iAttributeProvider, IAttributeProvider iAttributeProvider2) {
        IAttributeProvider providesSystemInfo = sdkModule.providesSystemInfo(iAttributeProvider, iAttributeProvider2);
        Preconditions.checkNotNullFromProvides(providesSystemInfo);
        return providesSystemInfo;
    }
}
