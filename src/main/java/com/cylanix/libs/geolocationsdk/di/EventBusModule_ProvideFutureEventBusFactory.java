/*
 * Supplies the delayed event bus binding, a DelayedEventBus2. get passes the stored EventBusModule
 * to the static provideFutureEventBus, which calls the module's provideFutureEventBus and, through
 * checkNotNullFromProvides, rejects a null result with a NullPointerException. create simply
 * builds the factory around the given module.
 */
package com.cylanix.libs.geolocationsdk.di;

import com.cylanix.android.awsdkutils.eventbus.DelayedEventBus2;

import dagger.internal.Preconditions;

import inject.Factory;

public final class EventBusModule_ProvideFutureEventBusFactory implements Factory {
  private final EventBusModule module;

  public EventBusModule_ProvideFutureEventBusFactory(EventBusModule module) {
    this.module = module;
  }

  @Override
  public DelayedEventBus2 get() {
    return provideFutureEventBus(module);
  }

  public static EventBusModule_ProvideFutureEventBusFactory create(EventBusModule module) {
    return new EventBusModule_ProvideFutureEventBusFactory(module);
  }

  public static DelayedEventBus2 provideFutureEventBus(EventBusModule instance) {
    DelayedEventBus2 futureEventBus = instance.provideFutureEventBus();
    Preconditions.checkNotNullFromProvides(futureEventBus);
    return futureEventBus;
  }
}
