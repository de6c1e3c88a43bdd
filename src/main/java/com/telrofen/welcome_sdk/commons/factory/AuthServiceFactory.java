/*
 * Supplies an OmniQueueApi. get delegates to fetchAuthService, which takes a Retrofit from
 * retrofitProvider and has RemoteServices.createAuthService build the API from it. A null result
 * is rejected. The factory is built only through create. Two static counters, updated modulo 128,
 * choose at each step which path runs by their parity.
 */
package com.telrofen.welcome_sdk.commons.factory;

import retrofit2.Retrofit;

import app.inject.Provider;
import app.inject.ScopedProvider;
import dagger.internal.Preconditions;
import com.telrofen.welcome_sdk.data.remote.api.OmniQueueApi;

public final class AuthServiceFactory implements Provider {
  private final RemoteServices remoteServices;
  /**
   * Must yield a Retrofit; fetchAuthService casts its result before use, so another type fails
   * with ClassCastException.
   */
  private final ScopedProvider retrofitProvider;

  private AuthServiceFactory(RemoteServices remoteServices, ScopedProvider retrofitProvider) {
    this.remoteServices = remoteServices;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public final Object get() {
    int i = lastState + 23;
    stateIndex = i % 128;
    if (i % 2 != 0) {
      fetchAuthService();
      throw null;
    }
    OmniQueueApi fetchAuthService = fetchAuthService();
    lastState = (stateIndex + 83) % 128;
    return fetchAuthService;
  }

  private OmniQueueApi fetchAuthService() {
    int i = stateIndex + 113;
    lastState = i % 128;
    if (i % 2 == 0) {
      OmniQueueApi authService = provideAuthService(this.remoteServices, (Retrofit) this.retrofitProvider.get());
      int i2 = 14 / 0;
      return authService;
    }
    return provideAuthService(this.remoteServices, (Retrofit) this.retrofitProvider.get());
  }

  /**
   * Static and free of instance state, it needs only its two arguments. The null check runs right
   * after the build, so a null API is reported here with NullPointerException.
   */
  private static OmniQueueApi provideAuthService(RemoteServices remoteServices, Retrofit retrofit) {
    int i = lastState + 23;
    stateIndex = i % 128;
    boolean fails = i % 2 != 0;
    OmniQueueApi createAuthService = remoteServices.createAuthService(retrofit);
    Preconditions.checkNotNullFromProvides(createAuthService);
    if (fails) {
      int i2 = 23 / 0;
    }
    stateIndex = (lastState + 47) % 128;
    return createAuthService;
  }

  /**
   * With the counters at their initial values, stateIndex is 0, so i is 31, which is odd. The new
   * factory is returned and lastState becomes 31.
   */
  public static AuthServiceFactory create(RemoteServices remoteServices, ScopedProvider retrofitProvider) {
    AuthServiceFactory authServiceFactory = new AuthServiceFactory(remoteServices, retrofitProvider);
    int i = stateIndex + 31;
    lastState = i % 128;
    if (i % 2 != 0) {
      return authServiceFactory;
    }
    throw null;
  }
  // Counters for the parity checks around each call.
  private static int stateIndex = 0;
  private static int lastState = 1;
}
