package com.cylanix.libs.geolocationsdk.di;

import com.cylanix.libs.geolocationsdk.config.AppConfig;
import com.cylanix.libs.geolocationsdk.featureflagging.IFeatureFlagManager;
import com.cylanix.libs.geolocationsdk.logging.DeviceID;
import com.cylanix.libs.geolocationsdk.statemanager.ISDKStateManager;

import fc.a_2;


import app.inject.b_2;
import app.inject.c_2;
import app.inject.d_2;
import dagger.internal.Preconditions;

public final class SdkModule_ProvidesFeatureFlagManagerFactory implements c_2<IFeatureFlagManager> {
  private final SdkModule module;

  private final a_2<AppConfig> appConfigProvider;

  private final a_2<DeviceID> deviceIDProvider;

  /**
   * This provider's get() is never called in this class. get() only wraps it, so building the flag
   * manager here does not resolve the state manager.
   */
  private final a_2<ISDKStateManager> sdkStateManagerProvider;

  public SdkModule_ProvidesFeatureFlagManagerFactory(SdkModule module,
      a_2<AppConfig> appConfigProvider,
      a_2<DeviceID> deviceIDProvider,
      a_2<ISDKStateManager> sdkStateManagerProvider) {
    this.module = module;
    this.appConfigProvider = appConfigProvider;
    this.deviceIDProvider = deviceIDProvider;
    this.sdkStateManagerProvider = sdkStateManagerProvider;
  }

  @Override
  public IFeatureFlagManager get() {
    // the state manager is handed over lazily; wrap the provider unless it already has the needed type
    return providesFeatureFlagManager(module, appConfigProvider.get(), deviceIDProvider.get(),
        b_2.a(sdkStateManagerProvider instanceof d_2 ? (d_2) sdkStateManagerProvider
            : new A7.a_2(sdkStateManagerProvider, 4)));
  }

  public static SdkModule_ProvidesFeatureFlagManagerFactory create(SdkModule module,
      a_2<AppConfig> appConfigProvider,
      a_2<DeviceID> deviceIDProvider,
      a_2<ISDKStateManager> sdkStateManagerProvider) {
    return new SdkModule_ProvidesFeatureFlagManagerFactory(module, appConfigProvider, deviceIDProvider, sdkStateManagerProvider);
  }

  /**
   * Takes the state manager as an rb.a_2 handle rather than an instance. Callers of this static
   * form must supply that handle themselves, as get() does by wrapping the provider.
   */
  public static IFeatureFlagManager providesFeatureFlagManager(SdkModule instance,
      AppConfig appConfig, DeviceID deviceID, rb.a_2<ISDKStateManager> sdkStateManager) {
    IFeatureFlagManager manager = instance.providesFeatureFlagManager(appConfig, deviceID, sdkStateManager);
    Preconditions.checkNotNullFromProvides(manager);
    return manager;
  }
}
