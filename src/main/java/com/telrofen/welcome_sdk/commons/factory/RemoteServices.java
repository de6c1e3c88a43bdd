/*
 * Creates Retrofit proxies for two remote API interfaces: OmniQueueApi through createAuthService
 * and createAuthServiceAlt, and OmniApi through createProfileService and createProfileServiceAlt.
 * Each method calls Retrofit.create on the instance it is given, so endpoint settings come from
 * that Retrofit. The class holds no Retrofit of its own, only two static counters.
 */
package com.telrofen.welcome_sdk.commons.factory;

import retrofit2.Retrofit;

import com.telrofen.welcome_sdk.data.remote.api.OmniApi;
import com.telrofen.welcome_sdk.data.remote.api.OmniQueueApi;

public final class RemoteServices {

  /**
   * Used by AuthServiceFactory. Retrofit.create throws IllegalArgumentException if OmniQueueApi is
   * not a valid service interface, and a null retrofit fails with NullPointerException.
   */
  public final OmniQueueApi createAuthService(Retrofit retrofit) {
    stateIndex = (lastState + 113) % 128;
    OmniQueueApi omniQueueApi = (OmniQueueApi) retrofit.create(OmniQueueApi.class);
    int i = stateIndex + 11;
    lastState = i % 128;
    if (i % 2 != 0) {
      throw null;
    }
    return omniQueueApi;
  }

  /**
   * Used by RemoteApiFactory; it builds the same OmniQueueApi type as createAuthService.
   */
  public final OmniQueueApi createAuthServiceAlt(Retrofit retrofit) {
    lastState = (stateIndex + 1) % 128;
    OmniQueueApi omniQueueApi = (OmniQueueApi) retrofit.create(OmniQueueApi.class);
    int i = lastState + 85;
    stateIndex = i % 128;
    if (i % 2 != 0) {
      return omniQueueApi;
    }
    throw null;
  }

  /**
   * Used by SecondRemoteApiFactory; createProfileServiceAlt builds the same OmniApi type for
   * ProfileServiceFactory.
   */
  public final OmniApi createProfileService(Retrofit retrofit) {
    lastState = (stateIndex + 101) % 128;
    OmniApi omniApi = (OmniApi) retrofit.create(OmniApi.class);
    int i = stateIndex + 49;
    lastState = i % 128;
    if (i % 2 != 0) {
      throw null;
    }
    return omniApi;
  }

  public final OmniApi createProfileServiceAlt(Retrofit retrofit) {
    int i = lastState + 65;
    stateIndex = i % 128;
    if (i % 2 == 0) {
      OmniApi omniApi = (OmniApi) retrofit.create(OmniApi.class);
      throw null;
    }
    OmniApi omniApi2 = (OmniApi) retrofit.create(OmniApi.class);
    int i2 = stateIndex + 11;
    lastState = i2 % 128;
    if (i2 % 2 != 0) {
      int i3 = 37 / 0;
    }
    return omniApi2;
  }
  // Counters for the parity checks around each call.
  private static int lastState = 0;
  private static int stateIndex = 1;
}
