/*
 * Supplies an OmniApi made by RemoteServices.createProfileService from a Retrofit drawn from
 * serviceProvider, rejecting a null result. get calls fetchRemoteService, which calls the static
 * provideRemoteService. ProfileServiceFactory yields the same interface through
 * createProfileServiceAlt.
 */
package com.telrofen.welcome_sdk.commons.factory;

import retrofit2.Retrofit;

import app.inject.Provider;
import app.inject.ScopedProvider;
import dagger.internal.Preconditions;
import com.telrofen.welcome_sdk.data.remote.api.OmniApi;

public final class SecondRemoteApiFactory implements Provider {
  private final RemoteServices remoteServices;
  /**
   * Must yield a Retrofit; fetchRemoteService casts its result before use.
   */
  private final ScopedProvider serviceProvider;

  private SecondRemoteApiFactory(RemoteServices remoteServices, ScopedProvider serviceProvider) {
    this.remoteServices = remoteServices;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public final Object get() {
    int i = lastState + 115;
    stateIndex = i % 128;
    if (i % 2 != 0) {
      fetchRemoteService();
      throw null;
    }
    // Right after create, with no other call, lastState is 1. get sees 116, provideRemoteService
    // sees 4, fetchRemoteService sees 98 and this step sees 111, so the API is returned.
    OmniApi fetchRemoteService = fetchRemoteService();
    int i2 = stateIndex + 13;
    lastState = i2 % 128;
    if (i2 % 2 == 0) {
      throw null;
    }
    return fetchRemoteService;
  }

  private OmniApi fetchRemoteService() {
    stateIndex = (lastState + 5) % 128;
    OmniApi provideRemoteService = provideRemoteService(this.remoteServices, (Retrofit) this.serviceProvider.get());
    int i = lastState + 97;
    stateIndex = i % 128;
    if (i % 2 != 0) {
      int i2 = 63 / 0;
    }
    return provideRemoteService;
  }

  /**
   * From initial values lastState is 1, so create sets stateIndex to 22 and returns the factory
   * without a branch.
   */
  public static SecondRemoteApiFactory create(RemoteServices remoteServices, ScopedProvider serviceProvider) {
    SecondRemoteApiFactory secondRemoteApiFactory = new SecondRemoteApiFactory(remoteServices, serviceProvider);
    stateIndex = (lastState + 21) % 128;
    return secondRemoteApiFactory;
  }

  /**
   * Static, so it uses only its arguments. A null API is rejected by Dagger's check with
   * NullPointerException.
   */
  private static OmniApi provideRemoteService(RemoteServices remoteServices, Retrofit retrofit) {
    int i = lastState + 3;
    stateIndex = i % 128;
    boolean fails = i % 2 != 0;
    OmniApi createProfileService = remoteServices.createProfileService(retrofit);
    Preconditions.checkNotNullFromProvides(createProfileService);
    if (fails) {
      int i2 = 47 / 0;
    }
    return createProfileService;
  }
  // Counters for the parity checks around each call.
  private static int lastState = 1;
  private static int stateIndex = 0;
}
