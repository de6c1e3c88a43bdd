/*
 * Supplies an OmniApi built by RemoteServices.createProfileServiceAlt from a Retrofit taken from
 * serviceProvider. get reaches it through fetchService and the static provideService, which
 * rejects a null API with NullPointerException. SecondRemoteApiFactory builds the same interface,
 * but through createProfileService.
 */
package com.telrofen.welcome_sdk.commons.factory;

import retrofit2.Retrofit;

import app.inject.Provider;
import app.inject.ScopedProvider;
import dagger.internal.Preconditions;
import com.telrofen.welcome_sdk.data.remote.api.OmniApi;

public final class ProfileServiceFactory implements Provider {
  private final RemoteServices remoteServices;
  /**
   * Must yield a Retrofit rather than a service; fetchService casts its result before use.
   */
  private final ScopedProvider serviceProvider;

  private ProfileServiceFactory(RemoteServices remoteServices, ScopedProvider serviceProvider) {
    this.remoteServices = remoteServices;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public final Object get() {
    lastState = (stateIndex + 95) % 128;
    OmniApi fetchService = fetchService();
    int i = stateIndex + 103;
    lastState = i % 128;
    if (i % 2 == 0) {
      int i2 = 91 / 0;
    }
    return fetchService;
  }

  private OmniApi fetchService() {
    int i = stateIndex + 111;
    lastState = i % 128;
    if (i % 2 == 0) {
      provideService(this.remoteServices, (Retrofit) this.serviceProvider.get());
      throw null;
    }
    OmniApi provideService = provideService(this.remoteServices, (Retrofit) this.serviceProvider.get());
    stateIndex = (lastState + 111) % 128;
    return provideService;
  }

  private static OmniApi provideService(RemoteServices remoteServices, Retrofit retrofit) {
    lastState = (stateIndex + 45) % 128;
    // The API comes from Retrofit.create on the Retrofit passed in, so its base URL and converters
    // are those of that Retrofit.
    OmniApi createProfileServiceAlt = remoteServices.createProfileServiceAlt(retrofit);
    Preconditions.checkNotNullFromProvides(createProfileServiceAlt);
    stateIndex = (lastState + 65) % 128;
    return createProfileServiceAlt;
  }

  /**
   * From initial values lastState is 1, so create sets stateIndex to 88 and returns the factory
   * without a branch.
   */
  public static ProfileServiceFactory create(RemoteServices remoteServices, ScopedProvider serviceProvider) {
    ProfileServiceFactory profileServiceFactory = new ProfileServiceFactory(remoteServices, serviceProvider);
    stateIndex = (lastState + 87) % 128;
    return profileServiceFactory;
  }
  // Counters for the parity checks around each call.
  private static int stateIndex = 0;
  private static int lastState = 1;
}
