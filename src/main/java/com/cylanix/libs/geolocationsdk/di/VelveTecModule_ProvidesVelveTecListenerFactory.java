/*
 * Supplies the VelveTecClientListener that VelveTecModule builds from a DelayedEventBus2 taken
 * from its handler, rejecting a null result.
 */
package com.cylanix.libs.geolocationsdk.di;

import com.cylanix.android.awsdkutils.eventbus.DelayedEventBus2;
import com.velvetec.client.VelveTecClientListener;


import dagger.internal.Preconditions;

import app.inject.Provider;

/**
 * Supplies the VelveTecClientListener that the module builds from a DelayedEventBus2. The module
 * is asked again on every get().
 */
public final class VelveTecModule_ProvidesVelveTecListenerFactory implements Provider {
  private final VelveTecModule module;

  private final Provider busProvider;

  public VelveTecModule_ProvidesVelveTecListenerFactory(VelveTecModule module,
      Provider busProvider) {
    this.module = module;
    this.busProvider = busProvider;
  }

  @Override
  public VelveTecClientListener get() {
    // Casting to DelayedEventBus2 throws ClassCastException if the handler returns another type.
    return providesVelveTecListener(module, (DelayedEventBus2) busProvider.get());
  }

  public static VelveTecModule_ProvidesVelveTecListenerFactory create(VelveTecModule module,
      Provider busProvider) {
    // Same as the constructor; the static providesVelveTecListener below can be used without any
    // factory.
    return new VelveTecModule_ProvidesVelveTecListenerFactory(module, busProvider);
  }

  public static VelveTecClientListener providesVelveTecListener(VelveTecModule instance,
      DelayedEventBus2 bus) {
    VelveTecClientListener listener = instance.providesVelveTecListener(bus);
    // Stops a null listener with a NullPointerException before it reaches VelveTecAPI
    // construction.
    Preconditions.checkNotNullFromProvides(listener);
    return listener;
  }
}
