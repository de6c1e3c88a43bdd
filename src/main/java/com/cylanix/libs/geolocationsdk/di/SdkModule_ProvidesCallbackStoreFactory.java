/*
 * Supplies the ICallbackStore that SdkModule builds from an ILogHandler. Each get() resolves
 * logHandlerProvider, casts its value and asks the module again, so this factory caches nothing.
 */
package com.cylanix.libs.geolocationsdk.di;

import com.cylanix.libs.geolocationsdk.logging.ILogHandler;
import com.cylanix.libs.geolocationsdk.store.ICallbackStore;



import app.inject.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SdkModule_ProvidesCallbackStoreFactory implements Factory {
  private final SdkModule module;

  private final Provider logHandlerProvider;

  public SdkModule_ProvidesCallbackStoreFactory(SdkModule module,
      Provider logHandlerProvider) {
    this.module = module;
    this.logHandlerProvider = logHandlerProvider;
  }

  @Override
  public ICallbackStore get() {
    return providesCallbackStore(module, (ILogHandler) logHandlerProvider.get());
  }

  public static SdkModule_ProvidesCallbackStoreFactory create(SdkModule module,
      Provider logHandlerProvider) {
    return new SdkModule_ProvidesCallbackStoreFactory(module, logHandlerProvider);
  }

  /**
   * Static path that can also be called with a module and a log handler already in hand; it adds
   * only the null check.
   */
  public static ICallbackStore providesCallbackStore(SdkModule instance, ILogHandler logHandler) {
    ICallbackStore callbackStore = instance.providesCallbackStore(logHandler);
    // A null store from the module throws a NullPointerException here.
    Preconditions.checkNotNullFromProvides(callbackStore);
    return callbackStore;
  }
}
