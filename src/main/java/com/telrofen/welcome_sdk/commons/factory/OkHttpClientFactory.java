/*
 * Builds an OkHttpClient. get calls fetchClient, which pulls seven dependencies from its providers
 * and hands them, with the NetworkModule, to provideOkHttpClient; a null client is rejected. The
 * casts in fetchClient, not the field names, fix what each provider must yield, for example an
 * ApiKeyInterceptor from cacheProvider and a nullable SslConfig from listenerProvider. Two static
 * counters, kept in 0 to 127 by the modulo, are tested by parity in get, fetchClient, create and
 * provideClient.
 */
package com.telrofen.welcome_sdk.commons.factory;

import androidx.annotation.Nullable;

import com.telrofen.welcome_sdk.IncodeWelcome;

import app.inject.Provider;
import app.inject.ScopedProvider;
import dagger.internal.Preconditions;
import com.telrofen.welcome_sdk.commons.httpinterceptors.ApiKeyInterceptor;
import com.telrofen.welcome_sdk.commons.httpinterceptors.ConnectivityInterceptor;
import com.telrofen.welcome_sdk.commons.httpinterceptors.HeaderInterceptor;
import com.telrofen.welcome_sdk.commons.httpinterceptors.RequestIdInterceptor;
import com.telrofen.welcome_sdk.commons.httpinterceptors.SslPinningInterceptor;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class OkHttpClientFactory implements Provider {
  private final NetworkModule module;
  /**
   * Must yield a RequestIdInterceptor, the type InterceptorFactory supplies.
   */
  private final ScopedProvider interceptorProvider;
  /**
   * Must yield a HeaderInterceptor, as the cast in fetchClient requires.
   */
  private final ScopedProvider headerProvider;
  /**
   * Must yield an HttpLoggingInterceptor, the type LoggingInterceptorFactory supplies.
   */
  private final ScopedProvider loggingProvider;
  /**
   * Must yield an ApiKeyInterceptor; the cast in fetchClient rejects anything else with
   * ClassCastException.
   */
  private final ScopedProvider cacheProvider;
  /**
   * Must yield a ConnectivityInterceptor.
   */
  private final ScopedProvider retryProvider;
  private final ScopedProvider listenerProvider;
  /**
   * Must yield an SslPinningInterceptor.
   */
  private final ScopedProvider extraProvider;

  private OkHttpClientFactory(NetworkModule module, ScopedProvider interceptorProvider, ScopedProvider headerProvider, ScopedProvider loggingProvider, ScopedProvider cacheProvider, ScopedProvider retryProvider, ScopedProvider listenerProvider, ScopedProvider extraProvider) {
    this.module = module;
    this.interceptorProvider = interceptorProvider;
    this.headerProvider = headerProvider;
    this.loggingProvider = loggingProvider;
    this.cacheProvider = cacheProvider;
    this.retryProvider = retryProvider;
    this.listenerProvider = listenerProvider;
    this.extraProvider = extraProvider;
  }

  @Override
  public final Object get() {
    int i = lastState + 39;
    stateIndex = i % 128;
    if (i % 2 == 0) {
      fetchClient();
      throw null;
    }
    OkHttpClient fetchClient = fetchClient();
    int i2 = stateIndex + 7;
    lastState = i2 % 128;
    if (i2 % 2 != 0) {
      throw null;
    }
    return fetchClient;
  }

  private OkHttpClient fetchClient() {
    stateIndex = (lastState + 95) % 128;
    // Java evaluates arguments left to right, so the providers are queried in field order before
    // the module is asked for a client. An exception from one provider leaves the later ones
    // unqueried.
    OkHttpClient provideClient = provideClient(this.module, (RequestIdInterceptor) this.interceptorProvider.get(), (HeaderInterceptor) this.headerProvider.get(), (HttpLoggingInterceptor) this.loggingProvider.get(), (ApiKeyInterceptor) this.cacheProvider.get(), (ConnectivityInterceptor) this.retryProvider.get(), (IncodeWelcome.SslConfig) this.listenerProvider.get(), (SslPinningInterceptor) this.extraProvider.get());
    int i = lastState + 1;
    stateIndex = i % 128;
    if (i % 2 == 0) {
      throw null;
    }
    return provideClient;
  }

  public static OkHttpClientFactory create(NetworkModule module, ScopedProvider interceptorProvider, ScopedProvider headerProvider, ScopedProvider loggingProvider, ScopedProvider cacheProvider, ScopedProvider retryProvider, ScopedProvider listenerProvider, ScopedProvider extraProvider) {
    OkHttpClientFactory okHttpClientFactory = new OkHttpClientFactory(module, interceptorProvider, headerProvider, loggingProvider, cacheProvider, retryProvider, listenerProvider, extraProvider);
    // From initial values stateIndex is 1, so i is 26, which is even. The factory is returned with
    // lastState at 26.
    int i = stateIndex + 25;
    lastState = i % 128;
    if (i % 2 != 0) {
      throw null;
    }
    return okHttpClientFactory;
  }

  private static OkHttpClient provideClient(NetworkModule module, RequestIdInterceptor requestIdInterceptor, HeaderInterceptor headerInterceptor, HttpLoggingInterceptor httpLoggingInterceptor, ApiKeyInterceptor apiKeyInterceptor, ConnectivityInterceptor connectivityInterceptor, @Nullable IncodeWelcome.SslConfig sslConfig, SslPinningInterceptor sslPinningInterceptor) {
    int i = lastState + 43;
    stateIndex = i % 128;
    boolean fails = i % 2 == 0;
    OkHttpClient provideOkHttpClient = module.provideOkHttpClient(requestIdInterceptor, headerInterceptor, httpLoggingInterceptor, apiKeyInterceptor, connectivityInterceptor, sslConfig, sslPinningInterceptor);
    // A null client raises NullPointerException here, so get never returns null.
    Preconditions.checkNotNullFromProvides(provideOkHttpClient);
    if (!fails) {
      return provideOkHttpClient;
    }
    throw null;
  }
  // Counters for the parity checks around each call.
  private static int stateIndex = 1;
  private static int lastState = 0;
}
