package com.cylanix.libs.geolocationsdk.di;

import com.cylanix.libs.geolocationsdk.config.AppConfig;
import com.cylanix.libs.geolocationsdk.featureflagging.IFeatureFlagManager;
import com.cylanix.libs.geolocationsdk.logging.DeviceID;
import com.cylanix.libs.geolocationsdk.statemanager.ISDKStateManager;



import app.inject.Lazies;
import app.inject.Factory;
import app.inject.LazySource;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import dagger.Lazy;

public final class SdkModule_ProvidesFeatureFlagManagerFactory implements Factory<IFeatureFlagManager> {
  private final SdkModule module;

  private final Provider<AppConfig> appConfigProvider;

  private final Provider<DeviceID> deviceIDProvider;

  /**
   * This provider's get() is never called in this class. get() only wraps it, so building the flag
   * manager here does not resolve the state manager.
   */
  private final Provider<ISDKStateManager> sdkStateManagerProvider;

  public SdkModule_ProvidesFeatureFlagManagerFactory(SdkModule module,
      Provider<AppConfig> appConfigProvider,
      Provider<DeviceID> deviceIDProvider,
      Provider<ISDKStateManager> sdkStateManagerProvider) {
    this.module = module;
    this.appConfigProvider = appConfigProvider;
    this.deviceIDProvider = deviceIDProvider;
    this.sdkStateManagerProvider = sdkStateManagerProvider;
  }

  @Override
  public IFeatureFlagManager get() {
    // the state manager is handed over lazily; wrap the provider unless it already has the needed type
    return providesFeatureFlagManager(module, appConfigProvider.get(), deviceIDProvider.get(),
        dagger.internal.DoubleCheck.lazy(sdkStateManagerProvider));
  }

  public static SdkModule_ProvidesFeatureFlagManagerFactory create(SdkModule module,
      Provider<AppConfig> appConfigProvider,
      Provider<DeviceID> deviceIDProvider,
      Provider<ISDKStateManager> sdkStateManagerProvider) {
    return new SdkModule_ProvidesFeatureFlagManagerFactory(module, appConfigProvider, deviceIDProvider, sdkStateManagerProvider);
  }

  /**
   * Takes the state manager as an Lazy handle rather than an instance. Callers of this static
   * form must supply that handle themselves, as get() does by wrapping the provider.
   */
  public static IFeatureFlagManager providesFeatureFlagManager(SdkModule instance,
      AppConfig appConfig, DeviceID deviceID, Lazy<ISDKStateManager> sdkStateManager) {
    IFeatureFlagManager manager = instance.providesFeatureFlagManager(appConfig, deviceID, sdkStateManager);
    Preconditions.checkNotNullFromProvides(manager);
    return manager;
  }
}
