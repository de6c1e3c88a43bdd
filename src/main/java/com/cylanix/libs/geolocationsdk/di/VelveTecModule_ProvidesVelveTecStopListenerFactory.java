/*
 * Supplies the VelveTecClientStopUpdatingListener that VelveTecModule builds on a
 * DelayedEventBus2. Each get() asks the handler and the module again and rejects null.
 */
package com.cylanix.libs.geolocationsdk.di;

import com.cylanix.android.awsdkutils.eventbus.DelayedEventBus2;
import com.velvetec.client.VelveTecClientStopUpdatingListener;


import dagger.internal.Preconditions;

import app.inject.Provider;

public final class VelveTecModule_ProvidesVelveTecStopListenerFactory implements Provider {
  private final VelveTecModule module;

  private final Provider busProvider;

  public VelveTecModule_ProvidesVelveTecStopListenerFactory(VelveTecModule module,
      Provider busProvider) {
    this.module = module;
    this.busProvider = busProvider;
  }

  @Override
  public VelveTecClientStopUpdatingListener get() {
    // The handler's value must be a DelayedEventBus2, or ClassCastException is thrown.
    return providesVelveTecStopListener(module, (DelayedEventBus2) busProvider.get());
  }

  public static VelveTecModule_ProvidesVelveTecStopListenerFactory create(VelveTecModule module,
      Provider busProvider) {
    return new VelveTecModule_ProvidesVelveTecStopListenerFactory(module, busProvider);
  }

  public static VelveTecClientStopUpdatingListener providesVelveTecStopListener(
      VelveTecModule instance, DelayedEventBus2 bus) {
    VelveTecClientStopUpdatingListener listener = instance.providesVelveTecStopListener(bus);
    // Throws a NullPointerException if the module returns null, before the listener reaches
    // VelveTecAPI.
    Preconditions.checkNotNullFromProvides(listener);
    return listener;
  }
}
