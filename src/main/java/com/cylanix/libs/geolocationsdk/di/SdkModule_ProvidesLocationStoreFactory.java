/*
 * Produces the location store from SdkModule.providesLocationStore, which combines a key-value
 * store manager, an event bus publisher and the feature flag manager. Each get() resolves the
 * three providers in that order and hands the values, with the bound module, to the static form.
 * The static form returns the module's store after a null check. Because the module gets only
 * instances, all three dependencies exist before the store is built.
 */
package com.cylanix.libs.geolocationsdk.di;

import com.cylanix.android.awsdkutils.eventbus.EventBusPublisher;
import com.cylanix.libs.geolocationsdk.featureflagging.IFeatureFlagManager;
import com.cylanix.libs.geolocationsdk.store.IKeyValueStoreManager;
import com.cylanix.libs.geolocationsdk.store.ILocationStore;



import app.inject.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SdkModule_ProvidesLocationStoreFactory implements Factory<ILocationStore> {
  private final SdkModule module;

  private final Provider<IKeyValueStoreManager> sharedPrefStoreProvider;

  private final Provider<EventBusPublisher> eventBusProvider;

  private final Provider<IFeatureFlagManager> featureFlagManagerProvider;

  /**
   * Parameter order here matches the field order that create and get() rely on.
   */
  public SdkModule_ProvidesLocationStoreFactory(SdkModule module,
      Provider<IKeyValueStoreManager> sharedPrefStoreProvider,
      Provider<EventBusPublisher> eventBusProvider,
      Provider<IFeatureFlagManager> featureFlagManagerProvider) {
    this.module = module;
    this.sharedPrefStoreProvider = sharedPrefStoreProvider;
    this.eventBusProvider = eventBusProvider;
    this.featureFlagManagerProvider = featureFlagManagerProvider;
  }

  @Override
  public ILocationStore get() {
    // Because the providers are resolved here rather than in the constructor, the factory can be
    // built before its dependencies exist. A provider that throws ends the call before the module
    // runs.
    return providesLocationStore(module, sharedPrefStoreProvider.get(), eventBusProvider.get(), featureFlagManagerProvider.get());
  }

  public static SdkModule_ProvidesLocationStoreFactory create(SdkModule module,
      Provider<IKeyValueStoreManager> sharedPrefStoreProvider,
      Provider<EventBusPublisher> eventBusProvider,
      Provider<IFeatureFlagManager> featureFlagManagerProvider) {
    return new SdkModule_ProvidesLocationStoreFactory(module, sharedPrefStoreProvider, eventBusProvider, featureFlagManagerProvider);
  }

  /**
   * Static form taking resolved values. The store passes through Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static ILocationStore providesLocationStore(SdkModule instance,
      IKeyValueStoreManager sharedPrefStore, EventBusPublisher eventBus,
      IFeatureFlagManager featureFlagManager) {
    ILocationStore store = instance.providesLocationStore(sharedPrefStore, eventBus, featureFlagManager);
    // Throws NullPointerException if the module returned null.
    Preconditions.checkNotNullFromProvides(store);
    return store;
  }
}
