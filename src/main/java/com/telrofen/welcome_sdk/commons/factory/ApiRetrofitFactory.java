/*
 * Supplies a Retrofit instance. get hands off to fetchRetrofit, which takes an OkHttpClient from
 * clientProvider and passes it, with the NetworkModule, to the static provideRetrofit. There
 * NetworkModule.provideRetrofit builds the result, and a null result is rejected. Instances come
 * only from create, because the constructor is private.
 */
package com.telrofen.welcome_sdk.commons.factory;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import app.inject.Provider;
import app.inject.ScopedProvider;
import dagger.internal.Preconditions;

public final class ApiRetrofitFactory implements Provider {
  private final NetworkModule module;
  /**
   * Must yield an OkHttpClient; fetchRetrofit casts its result, so any other type fails with
   * ClassCastException.
   */
  private final ScopedProvider clientProvider;

  private ApiRetrofitFactory(NetworkModule module, ScopedProvider clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  @Override
  public final Object get() {
    stateIndex = (lastState + 111) % 128;
    Retrofit fetchRetrofit = fetchRetrofit();
    stateIndex = (lastState + 121) % 128;
    return fetchRetrofit;
  }

  private Retrofit fetchRetrofit() {
    lastState = (stateIndex + 71) % 128;
    // The client is requested again on every call, so whether the same client is shared depends on
    // how clientProvider is scoped.
    Retrofit provideRetrofit = provideRetrofit(this.module, (OkHttpClient) this.clientProvider.get());
    int i = lastState + 67;
    stateIndex = i % 128;
    if (i % 2 == 0) {
      throw null;
    }
    return provideRetrofit;
  }

  public static ApiRetrofitFactory create(NetworkModule module, ScopedProvider clientProvider) {
    ApiRetrofitFactory apiRetrofitFactory = new ApiRetrofitFactory(module, clientProvider);
    int i = lastState + 71;
    stateIndex = i % 128;
    if (i % 2 == 0) {
      throw null;
    }
    return apiRetrofitFactory;
  }

  private static Retrofit provideRetrofit(NetworkModule module, OkHttpClient okHttpClient) {
    int i = stateIndex + 11;
    lastState = i % 128;
    boolean fails = i % 2 != 0;
    Retrofit retrofit = module.provideRetrofit(okHttpClient);
    // Dagger's check throws NullPointerException if the module returned null, so get never hands a
    // null Retrofit to its caller.
    Preconditions.checkNotNullFromProvides(retrofit);
    if (fails) {
      throw null;
    }
    int i2 = stateIndex + 121;
    lastState = i2 % 128;
    if (i2 % 2 != 0) {
      throw null;
    }
    return retrofit;
  }
  // Counters for the parity checks around each call.
  private static int stateIndex = 1;
  /**
   * Both counters are static and kept in 0 to 127 by the modulo. Right after create, with no other
   * call, get moves stateIndex through 111, 43 and 97 and returns the Retrofit.
   */
  private static int lastState = 0;
}
