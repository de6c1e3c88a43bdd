/*
 * Feeds a StickyEventBus2 and an ILogHandler to VelveTecModule's
 * providesManualRequestQueueUseCase. get() resolves the bus provider first and the log handler
 * provider second, then passes both through the static providesManualRequestQueueUseCase, so the
 * null check applies on either path.
 */
package com.cylanix.libs.geolocationsdk.di;

import com.cylanix.android.awsdkutils.eventbus.StickyEventBus2;
import com.cylanix.libs.geolocationsdk.logging.ILogHandler;
import com.cylanix.libs.geolocationsdk.usecases.ManualRequestQueueUseCase;



import app.inject.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds ManualRequestQueueUseCase from a sticky event bus and a log handler. The module is called on
 * every get(), with no caching here.
 */
public final class VelveTecModule_ProvidesManualRequestQueueUseCaseFactory implements Factory {
  private final VelveTecModule module;

  private final Provider stickyEventBusProvider;

  /**
   * Its value is cast to ILogHandler in get(), and any other bound type throws a
   * ClassCastException there.
   */
  private final Provider logHandlerProvider;

  public VelveTecModule_ProvidesManualRequestQueueUseCaseFactory(VelveTecModule module,
      Provider stickyEventBusProvider, Provider logHandlerProvider) {
    this.module = module;
    this.stickyEventBusProvider = stickyEventBusProvider;
    this.logHandlerProvider = logHandlerProvider;
  }

  @Override
  public ManualRequestQueueUseCase get() {
    // stickyEventBusProvider must yield a StickyEventBus2, or this cast fails at runtime.
    return providesManualRequestQueueUseCase(module, (StickyEventBus2) stickyEventBusProvider.get(), (ILogHandler) logHandlerProvider.get());
  }

  /**
   * Only stores the module and both providers; neither provider is read until get() runs.
   */
  public static VelveTecModule_ProvidesManualRequestQueueUseCaseFactory create(
      VelveTecModule module, Provider stickyEventBusProvider,
      Provider logHandlerProvider) {
    return new VelveTecModule_ProvidesManualRequestQueueUseCaseFactory(module, stickyEventBusProvider, logHandlerProvider);
  }

  public static ManualRequestQueueUseCase providesManualRequestQueueUseCase(VelveTecModule instance,
      StickyEventBus2 stickyEventBus, ILogHandler logHandler) {
    ManualRequestQueueUseCase useCase = instance.providesManualRequestQueueUseCase(stickyEventBus, logHandler);
    // Throws a NullPointerException if the module returns null, so the injected use case is never
    // null.
    Preconditions.checkNotNullFromProvides(useCase);
    return useCase;
  }
}
