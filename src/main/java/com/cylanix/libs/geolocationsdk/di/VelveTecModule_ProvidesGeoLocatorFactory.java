/*
 * Supplies the Geolocator that VelveTecModule builds from five use cases, the VelveTecAPI and an
 * EventBusPublisher. get() resolves every handler, casts each value and passes them through the
 * static providesGeoLocator, which calls the module and throws if it gets null back. No Geolocator
 * is kept here, so whether one instance is shared depends on the handlers and the module, not on
 * this factory.
 */
package com.cylanix.libs.geolocationsdk.di;

import com.cylanix.android.awsdkutils.eventbus.EventBusPublisher;
import com.cylanix.libs.geolocationsdk.velvetec.VelveTecAPI;
import com.cylanix.libs.geolocationsdk.velvetec.Geolocator;
import com.cylanix.libs.geolocationsdk.usecases.GeolocationUseCase;
import com.cylanix.libs.geolocationsdk.usecases.LegacyVelveTecLicenseUseCase;
import com.cylanix.libs.geolocationsdk.usecases.LegacyVelveTecLocationUseCase;
import com.cylanix.libs.geolocationsdk.usecases.ManualFlowUseCase;
import com.cylanix.libs.geolocationsdk.usecases.ManualRequestQueueUseCase;


import dagger.internal.Preconditions;

import app.inject.Provider;

/**
 * Builds the Geolocator on top of the manual flow, license, location, geolocation and
 * request-queue use cases, VelveTecAPI and a publishing bus.
 */
public final class VelveTecModule_ProvidesGeoLocatorFactory implements Provider {
  /**
   * Builds the Geolocator; the handlers below only feed it arguments.
   */
  private final VelveTecModule module;

  /**
   * Raw handler type: the ManualFlowUseCase type is enforced only by the cast in get().
   */
  private final Provider flowUseCaseProvider;

  private final Provider licenseUseCaseProvider;

  private final Provider locationUseCaseProvider;

  private final Provider geoLocationUseCaseProvider;

  private final Provider requestQueueUseCaseProvider;

  /**
   * Returns the VelveTecAPI, which elsewhere in this package is built from its own eight handlers.
   */
  private final Provider velveTecAPIProvider;

  /**
   * Unlike most handlers in this package, which give a DelayedEventBus2 or an EventBusCore, this
   * one must return an EventBusPublisher.
   */
  private final Provider busProvider;

  public VelveTecModule_ProvidesGeoLocatorFactory(VelveTecModule module,
      Provider flowUseCaseProvider, Provider licenseUseCaseProvider,
      Provider locationUseCaseProvider,
      Provider geoLocationUseCaseProvider,
      Provider requestQueueUseCaseProvider,
      Provider velveTecAPIProvider, Provider busProvider) {
    this.module = module;
    this.flowUseCaseProvider = flowUseCaseProvider;
    this.licenseUseCaseProvider = licenseUseCaseProvider;
    this.locationUseCaseProvider = locationUseCaseProvider;
    this.geoLocationUseCaseProvider = geoLocationUseCaseProvider;
    this.requestQueueUseCaseProvider = requestQueueUseCaseProvider;
    this.velveTecAPIProvider = velveTecAPIProvider;
    this.busProvider = busProvider;
  }

  @Override
  public Geolocator get() {
    // Handlers are asked left to right in argument order, flow use case first and bus last. A
    // wrong type from any of them stops with ClassCastException before the module runs.
    return providesGeoLocator(module, (ManualFlowUseCase) flowUseCaseProvider.get(), (LegacyVelveTecLicenseUseCase) licenseUseCaseProvider.get(), (LegacyVelveTecLocationUseCase) locationUseCaseProvider.get(), (GeolocationUseCase) geoLocationUseCaseProvider.get(), (ManualRequestQueueUseCase) requestQueueUseCaseProvider.get(), (VelveTecAPI) velveTecAPIProvider.get(), (EventBusPublisher) busProvider.get());
  }

  public static VelveTecModule_ProvidesGeoLocatorFactory create(VelveTecModule module,
      Provider flowUseCaseProvider, Provider licenseUseCaseProvider,
      Provider locationUseCaseProvider,
      Provider geoLocationUseCaseProvider,
      Provider requestQueueUseCaseProvider,
      Provider velveTecAPIProvider, Provider busProvider) {
    // Equal to the constructor. Every handler parameter has the same raw type, so an argument in
    // the wrong slot is caught only by a cast at get() time.
    return new VelveTecModule_ProvidesGeoLocatorFactory(module, flowUseCaseProvider, licenseUseCaseProvider, locationUseCaseProvider, geoLocationUseCaseProvider, requestQueueUseCaseProvider, velveTecAPIProvider, busProvider);
  }

  /**
   * Static path taking already-built dependencies. They are forwarded in the same order to
   * VelveTecModule.providesGeoLocator.
   */
  public static Geolocator providesGeoLocator(VelveTecModule instance, ManualFlowUseCase manualFlowUseCase,
      LegacyVelveTecLicenseUseCase licenseUseCase, LegacyVelveTecLocationUseCase locationUseCase,
      GeolocationUseCase geolocationUseCase,
      ManualRequestQueueUseCase requestQueueUseCase, VelveTecAPI api, EventBusPublisher bus) {
    Geolocator geolocator = instance.providesGeoLocator(manualFlowUseCase, licenseUseCase, locationUseCase, geolocationUseCase, requestQueueUseCase, api, bus);
    // Dagger throws a NullPointerException here if the module returned null, so injection never
    // yields a null Geolocator.
    Preconditions.checkNotNullFromProvides(geolocator);
    return geolocator;
  }
}
