/*
 * Supplies the EventBusPublisher binding: get calls provideEventBus on the EventBusModule stored
 * at construction, and checkNotNullFromProvides turns a null result into a NullPointerException.
 * create only wraps the module, and the static provideEventBus makes the same call without needing
 * a factory instance.
 */
package com.cylanix.libs.geolocationsdk.di;

import com.cylanix.android.awsdkutils.eventbus.EventBusPublisher;

import dagger.internal.Preconditions;

import inject.Factory;

public final class EventBusModule_ProvideEventBusFactory implements Factory {
  private final EventBusModule module;

  public EventBusModule_ProvideEventBusFactory(EventBusModule module) {
    this.module = module;
  }

  @Override
  public EventBusPublisher get() {
    return provideEventBus(module);
  }

  public static EventBusModule_ProvideEventBusFactory create(EventBusModule module) {
    return new EventBusModule_ProvideEventBusFactory(module);
  }

  public static EventBusPublisher provideEventBus(EventBusModule instance) {
    EventBusPublisher eventBus = instance.provideEventBus();
    Preconditions.checkNotNullFromProvides(eventBus);
    return eventBus;
  }
}
