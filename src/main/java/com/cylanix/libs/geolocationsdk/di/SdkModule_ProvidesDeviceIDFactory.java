/*
 * Turns an IAttributeProvider into a DeviceID via SdkModule.providesDeviceID. The field
 * deviceIDProvider holds a provider of IAttributeProvider. get() resolves it and passes the
 * resulting attribute provider, not the javax Provider itself, to the module.
 */
package com.cylanix.libs.geolocationsdk.di;

import com.cylanix.libs.geolocationsdk.logging.DeviceID;
import com.cylanix.libs.geolocationsdk.logging.IAttributeProvider;



import app.inject.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SdkModule_ProvidesDeviceIDFactory implements Factory<DeviceID> {
  private final SdkModule module;

  private final Provider<IAttributeProvider> deviceIDProvider;

  public SdkModule_ProvidesDeviceIDFactory(SdkModule module,
      Provider<IAttributeProvider> deviceIDProvider) {
    this.module = module;
    this.deviceIDProvider = deviceIDProvider;
  }

  @Override
  public DeviceID get() {
    return providesDeviceID(module, deviceIDProvider.get());
  }

  public static SdkModule_ProvidesDeviceIDFactory create(SdkModule module,
      Provider<IAttributeProvider> deviceIDProvider) {
    return new SdkModule_ProvidesDeviceIDFactory(module, deviceIDProvider);
  }

  public static DeviceID providesDeviceID(SdkModule instance, IAttributeProvider deviceIDProvider) {
    DeviceID id = instance.providesDeviceID(deviceIDProvider);
    // A null DeviceID is rejected here with a NullPointerException, so it is never returned.
    Preconditions.checkNotNullFromProvides(id);
    return id;
  }
}
