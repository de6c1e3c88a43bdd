/*
 * Supplies the VelveTecClientDeviceConfigListener that VelveTecModule builds on a
 * DelayedEventBus2. Each get() takes a bus from the handler, asks the module for a listener and
 * rejects null.
 */
package com.cylanix.libs.geolocationsdk.di;

import com.cylanix.android.awsdkutils.eventbus.DelayedEventBus2;
import com.velvetec.client.VelveTecClientDeviceConfigListener;


import dagger.internal.Preconditions;

import app.inject.Provider;

public final class VelveTecModule_ProvidesVelveTecDeviceListenerFactory implements Provider {
  private final VelveTecModule module;

  private final Provider busProvider;

  public VelveTecModule_ProvidesVelveTecDeviceListenerFactory(VelveTecModule module,
      Provider busProvider) {
    this.module = module;
    this.busProvider = busProvider;
  }

  @Override
  public VelveTecClientDeviceConfigListener get() {
    // The handler's value must be a DelayedEventBus2, or the cast throws ClassCastException.
    return providesVelveTecDeviceListener(module, (DelayedEventBus2) busProvider.get());
  }

  public static VelveTecModule_ProvidesVelveTecDeviceListenerFactory create(
      VelveTecModule module, Provider busProvider) {
    return new VelveTecModule_ProvidesVelveTecDeviceListenerFactory(module, busProvider);
  }

  public static VelveTecClientDeviceConfigListener providesVelveTecDeviceListener(
      VelveTecModule instance, DelayedEventBus2 bus) {
    VelveTecClientDeviceConfigListener listener = instance.providesVelveTecDeviceListener(bus);
    // Throws a NullPointerException when the module yields no listener.
    Preconditions.checkNotNullFromProvides(listener);
    return listener;
  }
}
