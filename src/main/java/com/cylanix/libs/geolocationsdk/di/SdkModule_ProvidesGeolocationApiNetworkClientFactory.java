/*
 * Creates the geolocation API network client by passing an event bus publisher and a
 * RetrofitWrapper to SdkModule.providesGeolocationApiNetworkClient. On each call, get() resolves
 * the publisher and then the wrapper, and routes both through the static method. That static
 * method can also be called directly when both values are already at hand.
 */
package com.cylanix.libs.geolocationsdk.di;

import com.cylanix.android.awsdkutils.eventbus.EventBusPublisher;
import com.cylanix.libs.geolocationsdk.api.IGeolocationApiNetworkClient;
import com.cylanix.libs.geolocationsdk.retrofit.RetrofitWrapper;



import app.inject.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SdkModule_ProvidesGeolocationApiNetworkClientFactory implements Factory<IGeolocationApiNetworkClient> {
  private final SdkModule module;

  private final Provider<EventBusPublisher> eventBusProvider;

  /**
   * Held as a Provider rather than an instance, so the wrapper is looked up only when get() runs,
   * not when the factory is built.
   */
  private final Provider<RetrofitWrapper> retrofitProvider;

  public SdkModule_ProvidesGeolocationApiNetworkClientFactory(SdkModule module,
      Provider<EventBusPublisher> eventBusProvider,
      Provider<RetrofitWrapper> retrofitProvider) {
    this.module = module;
    this.eventBusProvider = eventBusProvider;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public IGeolocationApiNetworkClient get() {
    // Nothing is stored between calls. Two get() calls make two module calls, and whether they
    // return the same client depends on the module and the providers.
    return providesGeolocationApiNetworkClient(module, eventBusProvider.get(), retrofitProvider.get());
  }

  public static SdkModule_ProvidesGeolocationApiNetworkClientFactory create(SdkModule module,
      Provider<EventBusPublisher> eventBusProvider,
      Provider<RetrofitWrapper> retrofitProvider) {
    return new SdkModule_ProvidesGeolocationApiNetworkClientFactory(module, eventBusProvider, retrofitProvider);
  }

  /**
   * The client returned by the module passes through Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static IGeolocationApiNetworkClient providesGeolocationApiNetworkClient(SdkModule instance,
      EventBusPublisher eventBusPublisher, RetrofitWrapper retrofit) {
    IGeolocationApiNetworkClient client = instance.providesGeolocationApiNetworkClient(eventBusPublisher, retrofit);
    Preconditions.checkNotNullFromProvides(client);
    return client;
  }
}
