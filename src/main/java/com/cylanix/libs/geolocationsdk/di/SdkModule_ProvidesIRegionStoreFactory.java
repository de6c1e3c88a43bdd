/*
 * Provides the region store by calling SdkModule.providesIRegionStore with an event bus publisher.
 * get() resolves the publisher on every call and passes it, with the bound module, to the static
 * method.
 */
package com.cylanix.libs.geolocationsdk.di;

import com.cylanix.android.awsdkutils.eventbus.EventBusPublisher;
import com.cylanix.libs.geolocationsdk.store.IRegionStore;



import app.inject.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SdkModule_ProvidesIRegionStoreFactory implements Factory<IRegionStore> {
  private final SdkModule module;

  private final Provider<EventBusPublisher> busProvider;

  public SdkModule_ProvidesIRegionStoreFactory(SdkModule module,
      Provider<EventBusPublisher> busProvider) {
    this.module = module;
    this.busProvider = busProvider;
  }

  @Override
  public IRegionStore get() {
    // The publisher is fetched anew for each get(). The factory keeps no store instance, so
    // sharing one region store depends on the module or on how the provider is wired.
    return providesIRegionStore(module, busProvider.get());
  }

  public static SdkModule_ProvidesIRegionStoreFactory create(SdkModule module,
      Provider<EventBusPublisher> busProvider) {
    return new SdkModule_ProvidesIRegionStoreFactory(module, busProvider);
  }

  /**
   * The module's result passes through Preconditions.checkNotNullFromProvides before being returned.
   */
  public static IRegionStore providesIRegionStore(SdkModule instance, EventBusPublisher bus) {
    IRegionStore store = instance.providesIRegionStore(bus);
    Preconditions.checkNotNullFromProvides(store);
    return store;
  }
}
