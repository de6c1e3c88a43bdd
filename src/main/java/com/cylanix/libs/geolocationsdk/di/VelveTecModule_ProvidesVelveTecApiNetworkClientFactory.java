/*
 * Builds IVelveTecApiNetworkClient by taking an EventBusPublisher and a RetrofitWrapper from their
 * handlers and passing them to VelveTecModule. Each get() asks both handlers and the module again,
 * and a null client is rejected.
 */
package com.cylanix.libs.geolocationsdk.di;

import com.cylanix.android.awsdkutils.eventbus.EventBusPublisher;
import com.cylanix.libs.geolocationsdk.api.IVelveTecApiNetworkClient;
import com.cylanix.libs.geolocationsdk.retrofit.RetrofitWrapper;


import dagger.internal.Preconditions;

import app.inject.Provider;

public final class VelveTecModule_ProvidesVelveTecApiNetworkClientFactory implements Provider {
  private final VelveTecModule module;

  private final Provider eventBusProvider;

  private final Provider retrofitProvider;

  public VelveTecModule_ProvidesVelveTecApiNetworkClientFactory(VelveTecModule module,
      Provider eventBusProvider, Provider retrofitProvider) {
    this.module = module;
    this.eventBusProvider = eventBusProvider;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public IVelveTecApiNetworkClient get() {
    // The bus handler is asked before the Retrofit one; a wrong type from either throws
    // ClassCastException.
    return providesVelveTecApiNetworkClient(module, (EventBusPublisher) eventBusProvider.get(), (RetrofitWrapper) retrofitProvider.get());
  }

  public static VelveTecModule_ProvidesVelveTecApiNetworkClientFactory create(
      VelveTecModule module, Provider eventBusProvider,
      Provider retrofitProvider) {
    return new VelveTecModule_ProvidesVelveTecApiNetworkClientFactory(module, eventBusProvider, retrofitProvider);
  }

  public static IVelveTecApiNetworkClient providesVelveTecApiNetworkClient(
      VelveTecModule instance, EventBusPublisher eventBus, RetrofitWrapper retrofitWrapper) {
    IVelveTecApiNetworkClient client = instance.providesVelveTecApiNetworkClient(eventBus, retrofitWrapper);
    // If the module returns null, a NullPointerException is thrown here instead of a null client
    // reaching the use cases.
    Preconditions.checkNotNullFromProvides(client);
    return client;
  }
}
