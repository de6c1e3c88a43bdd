package com.cylanix.libs.geolocationsdk.di;

import com.cylanix.libs.geolocationsdk.logging.IAttributeProvider;

import providers.AccountMessageHandler;

import app.payments.InteropUtils;

import app.inject.Provider;

/**
 * Passes the device ID and battery info attribute providers to SdkModule.providesSystemInfo, which
 * returns a single IAttributeProvider.
 */
public final class SdkModule_ProvidesSystemInfoFactory implements Provider {
    private final AccountMessageHandler batteryInfoProvider;
    private final AccountMessageHandler deviceIDProvider;
    private final SdkModule module;

    public SdkModule_ProvidesSystemInfoFactory(SdkModule sdkModule, AccountMessageHandler deviceIDProvider, AccountMessageHandler batteryInfoProvider) {
        this.module = sdkModule;
        this.deviceIDProvider = deviceIDProvider;
        this.batteryInfoProvider = batteryInfoProvider;
    }

    @Override
    public IAttributeProvider get() {
        // Both handlers are cast to IAttributeProvider, so swapping deviceIDProvider and
        // batteryInfoProvider in the constructor would compile and run with no error. Only their
        // order keeps them apart.
        return providesSystemInfo(this.module, (IAttributeProvider) this.deviceIDProvider.get(), (IAttributeProvider) this.batteryInfoProvider.get());
    }

    public static SdkModule_ProvidesSystemInfoFactory create(SdkModule sdkModule, AccountMessageHandler deviceIDProvider, AccountMessageHandler batteryInfoProvider) {
        return new SdkModule_ProvidesSystemInfoFactory(sdkModule, deviceIDProvider, batteryInfoProvider);
    }

    public static IAttributeProvider providesSystemInfo(SdkModule sdkModule, IAttributeProvider iAttributeProvider, IAttributeProvider iAttributeProvider2) {
        IAttributeProvider providesSystemInfo = sdkModule.providesSystemInfo(iAttributeProvider, iAttributeProvider2);
        InteropUtils.checkProvidesReturn(providesSystemInfo);
        return providesSystemInfo;
    }
}
