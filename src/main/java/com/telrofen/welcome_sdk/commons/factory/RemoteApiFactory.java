/*
 * Supplies an OmniQueueApi built by RemoteServices.createAuthServiceAlt from a Retrofit taken from
 * serviceProvider; AuthServiceFactory builds the same interface through createAuthService. get
 * goes through fetchService to the static provideService, which rejects a null result. Static
 * counters, kept in 0 to 127, choose the branch at each step by parity.
 */
package com.telrofen.welcome_sdk.commons.factory;

import retrofit2.Retrofit;

import app.inject.Provider;
import app.inject.ScopedProvider;
import dagger.internal.Preconditions;
import com.telrofen.welcome_sdk.data.remote.api.OmniQueueApi;

public final class RemoteApiFactory implements Provider {
  private final RemoteServices remoteServices;
  /**
   * Must yield a Retrofit; fetchService casts its result, so another type fails with
   * ClassCastException.
   */
  private final ScopedProvider serviceProvider;

  private RemoteApiFactory(RemoteServices remoteServices, ScopedProvider serviceProvider) {
    this.remoteServices = remoteServices;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public final Object get() {
    lastState = (stateIndex + 11) % 128;
    // Right after create, with no other call, stateIndex is 18 and lastState is 1. fetchService
    // sees 69 and takes its second branch. provideService sees 126 and 183, and both pass. This
    // method then sees 145, which is odd, so it returns the API.
    OmniQueueApi fetchService = fetchService();
    int i = stateIndex + 19;
    lastState = i % 128;
    if (i % 2 != 0) {
      return fetchService;
    }
    int i2 = 94 / 0;
    return fetchService;
  }

  private OmniQueueApi fetchService() {
    int i = stateIndex + 51;
    lastState = i % 128;
    if (i % 2 == 0) {
      OmniQueueApi provideService = provideService(this.remoteServices, (Retrofit) this.serviceProvider.get());
      int i2 = 2 / 0;
      return provideService;
    }
    OmniQueueApi provideService2 = provideService(this.remoteServices, (Retrofit) this.serviceProvider.get());
    lastState = (stateIndex + 79) % 128;
    return provideService2;
  }

  private static OmniQueueApi provideService(RemoteServices remoteServices, Retrofit retrofit) {
    int i = lastState + 57;
    stateIndex = i % 128;
    boolean fails = i % 2 != 0;
    // A null API is rejected by the check below with NullPointerException before either parity
    // test.
    OmniQueueApi createAuthServiceAlt = remoteServices.createAuthServiceAlt(retrofit);
    Preconditions.checkNotNullFromProvides(createAuthServiceAlt);
    if (fails) {
      int i2 = 64 / 0;
    }
    int i3 = stateIndex + 57;
    lastState = i3 % 128;
    if (i3 % 2 == 0) {
      int i4 = 99 / 0;
    }
    return createAuthServiceAlt;
  }

  /**
   * From initial values lastState is 1, so i is 18, which is even. The factory is returned with
   * stateIndex at 18.
   */
  public static RemoteApiFactory create(RemoteServices remoteServices, ScopedProvider serviceProvider) {
    RemoteApiFactory remoteApiFactory = new RemoteApiFactory(remoteServices, serviceProvider);
    int i = lastState + 17;
    stateIndex = i % 128;
    if (i % 2 != 0) {
      int i2 = 79 / 0;
    }
    return remoteApiFactory;
  }
  // Counters for the parity checks around each call.
  private static int stateIndex = 0;
  private static int lastState = 1;
}
