/*
 * Supplies an AppLifecycleObserver that SdkModule builds from a DelayedEventBus2 taken from
 * futureEventBusProvider. Each get() reads the provider once and asks the module again, holding no
 * instance of its own.
 */
package com.cylanix.libs.geolocationsdk.di;

import com.cylanix.android.awsdkutils.eventbus.DelayedEventBus2;
import com.cylanix.libs.geolocationsdk.utils.AppLifecycleObserver;



import app.inject.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SdkModule_ProvidesAppLifecycleObserverFactory implements Factory {
  private final SdkModule module;

  private final Provider futureEventBusProvider;

  public SdkModule_ProvidesAppLifecycleObserverFactory(SdkModule module,
      Provider futureEventBusProvider) {
    this.module = module;
    this.futureEventBusProvider = futureEventBusProvider;
  }

  @Override
  public AppLifecycleObserver get() {
    // futureEventBusProvider must yield a DelayedEventBus2, or this cast fails at runtime.
    return providesAppLifecycleObserver(module, (DelayedEventBus2) futureEventBusProvider.get());
  }

  public static SdkModule_ProvidesAppLifecycleObserverFactory create(SdkModule module,
      Provider futureEventBusProvider) {
    return new SdkModule_ProvidesAppLifecycleObserverFactory(module, futureEventBusProvider);
  }

  /**
   * Static path shared by get() and any caller that already holds the module and the bus; it adds
   * only the null check below.
   */
  public static AppLifecycleObserver providesAppLifecycleObserver(SdkModule instance,
      DelayedEventBus2 futureEventBus) {
    AppLifecycleObserver observer = instance.providesAppLifecycleObserver(futureEventBus);
    // Null from the module becomes a NullPointerException, so get() never returns null.
    Preconditions.checkNotNullFromProvides(observer);
    return observer;
  }
}
