/*
 * Supplies a Retrofit built by NetworkModule.provideRetrofitChecked from an OkHttpClient taken
 * from clientProvider, rejecting a null result. ApiRetrofitFactory does the same job through
 * provideRetrofit. get calls fetchRetrofit, which calls the static provideRetrofit.
 */
package com.telrofen.welcome_sdk.commons.factory;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import app.inject.Provider;
import app.inject.ScopedProvider;
import dagger.internal.Preconditions;

public final class RetrofitFactory implements Provider {
  private final NetworkModule module;
  /**
   * Must yield an OkHttpClient, the type OkHttpClientFactory and WelcomeOkHttpClientFactory
   * supply. The cast in fetchRetrofit rejects other types.
   */
  private final ScopedProvider clientProvider;

  private RetrofitFactory(NetworkModule module, ScopedProvider clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  @Override
  public final Object get() {
    int i = stateIndex + 61;
    lastState = i % 128;
    if (i % 2 != 0) {
      fetchRetrofit();
      throw null;
    }
    return fetchRetrofit();
  }

  private Retrofit fetchRetrofit() {
    int i = stateIndex + 51;
    lastState = i % 128;
    if (i % 2 != 0) {
      provideRetrofit(this.module, (OkHttpClient) this.clientProvider.get());
      throw null;
    }
    return provideRetrofit(this.module, (OkHttpClient) this.clientProvider.get());
  }

  private static Retrofit provideRetrofit(NetworkModule module, OkHttpClient okHttpClient) {
    int i = stateIndex + 13;
    lastState = i % 128;
    boolean fails = i % 2 != 0;
    Retrofit provideRetrofitChecked = module.provideRetrofitChecked(okHttpClient);
    // Throws NullPointerException if the module returned null, before the parity test runs.
    Preconditions.checkNotNullFromProvides(provideRetrofitChecked);
    if (fails) {
      throw null;
    }
    return provideRetrofitChecked;
  }

  /**
   * From initial values stateIndex is 1, so i is 124, which is even. The factory is returned with
   * lastState at 124.
   */
  public static RetrofitFactory create(NetworkModule module, ScopedProvider clientProvider) {
    RetrofitFactory retrofitFactory = new RetrofitFactory(module, clientProvider);
    int i = stateIndex + 123;
    lastState = i % 128;
    if (i % 2 != 0) {
      throw null;
    }
    return retrofitFactory;
  }
  // Counters for the parity checks around each call.
  private static int stateIndex = 1;
  private static int lastState = 0;
}
