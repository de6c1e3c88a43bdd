/*
 * Hands out the sticky EventBusCore that EventBusModule builds, asking the module again on every
 * get() with nothing cached here; the static providesStickyEventBus does the same work for callers
 * that hold a module but no factory.
 */
package com.cylanix.libs.geolocationsdk.di;

import com.cylanix.android.awsdkutils.eventbus.EventBusCore;

import dagger.internal.Preconditions;

import app.inject.Provider;

public final class EventBusModule_ProvidesStickyEventBusFactory implements Provider {
  private final EventBusModule module;

  public EventBusModule_ProvidesStickyEventBusFactory(EventBusModule module) {
    this.module = module;
  }

  @Override
  public EventBusCore get() {
    return providesStickyEventBus(module);
  }

  public static EventBusModule_ProvidesStickyEventBusFactory create(EventBusModule module) {
    return new EventBusModule_ProvidesStickyEventBusFactory(module);
  }

  public static EventBusCore providesStickyEventBus(EventBusModule instance) {
    EventBusCore eventBus = instance.providesStickyEventBus();
    // Dagger's check throws a NullPointerException when the module returns null, so an injected
    // bus is never null.
    Preconditions.checkNotNullFromProvides(eventBus);
    return eventBus;
  }
}
