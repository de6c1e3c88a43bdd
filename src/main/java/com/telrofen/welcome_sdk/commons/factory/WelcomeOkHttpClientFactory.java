/*
 * Builds an OkHttpClient through NetworkModule.provideSecureClient. It takes the same seven
 * dependencies as OkHttpClientFactory, which uses provideOkHttpClient instead. get calls
 * fetchClient, which pulls each dependency from its provider and passes them, with the module, to
 * the static provideClient, where a null client is rejected. No method here branches on the
 * counters, so every get returns a non-null client unless a provider, a cast, the module or the
 * null check throws.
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

public final class WelcomeOkHttpClientFactory implements Provider {
  private final NetworkModule module;
  /**
   * Must yield a RequestIdInterceptor, the type InterceptorFactory supplies.
   */
  private final ScopedProvider interceptorProvider;
  /**
   * Must yield a HeaderInterceptor.
   */
  private final ScopedProvider headerProvider;
  /**
   * Must yield an HttpLoggingInterceptor, the type LoggingInterceptorFactory supplies.
   */
  private final ScopedProvider loggingProvider;
  /**
   * Must yield an ApiKeyInterceptor, as the cast in fetchClient requires.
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

  private WelcomeOkHttpClientFactory(NetworkModule module, ScopedProvider interceptorProvider, ScopedProvider headerProvider, ScopedProvider loggingProvider, ScopedProvider cacheProvider, ScopedProvider retryProvider, ScopedProvider listenerProvider, ScopedProvider extraProvider) {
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
    stateIndex = (lastState + 101) % 128;
    OkHttpClient fetchClient = fetchClient();
    stateIndex = (lastState + 85) % 128;
    return fetchClient;
  }

  private OkHttpClient fetchClient() {
    lastState = (stateIndex + 13) % 128;
    // Arguments are evaluated left to right, so the providers run in field order before
    // provideClient. A wrong type from any of them stops the call at its cast with
    // ClassCastException.
    OkHttpClient provideClient = provideClient(this.module, (RequestIdInterceptor) this.interceptorProvider.get(), (HeaderInterceptor) this.headerProvider.get(), (HttpLoggingInterceptor) this.loggingProvider.get(), (ApiKeyInterceptor) this.cacheProvider.get(), (ConnectivityInterceptor) this.retryProvider.get(), (IncodeWelcome.SslConfig) this.listenerProvider.get(), (SslPinningInterceptor) this.extraProvider.get());
    lastState = (stateIndex + 95) % 128;
    return provideClient;
  }

  /**
   * From initial values lastState is 1, so create sets stateIndex to 62 and returns the factory
   * without a branch.
   */
  public static WelcomeOkHttpClientFactory create(NetworkModule module, ScopedProvider interceptorProvider, ScopedProvider headerProvider, ScopedProvider loggingProvider, ScopedProvider cacheProvider, ScopedProvider retryProvider, ScopedProvider listenerProvider, ScopedProvider extraProvider) {
    WelcomeOkHttpClientFactory welcomeOkHttpClientFactory = new WelcomeOkHttpClientFactory(module, interceptorProvider, headerProvider, loggingProvider, cacheProvider, retryProvider, listenerProvider, extraProvider);
    stateIndex = (lastState + 61) % 128;
    return welcomeOkHttpClientFactory;
  }

  private static OkHttpClient provideClient(NetworkModule module, RequestIdInterceptor requestIdInterceptor, HeaderInterceptor headerInterceptor, HttpLoggingInterceptor httpLoggingInterceptor, ApiKeyInterceptor apiKeyInterceptor, ConnectivityInterceptor connectivityInterceptor, @Nullable IncodeWelcome.SslConfig sslConfig, SslPinningInterceptor sslPinningInterceptor) {
    stateIndex = (lastState + 7) % 128;
    OkHttpClient provideSecureClient = module.provideSecureClient(requestIdInterceptor, headerInterceptor, httpLoggingInterceptor, apiKeyInterceptor, connectivityInterceptor, sslConfig, sslPinningInterceptor);
    // Throws NullPointerException if the module returned null, so get never returns null.
    Preconditions.checkNotNullFromProvides(provideSecureClient);
    stateIndex = (lastState + 77) % 128;
    return provideSecureClient;
  }
  // Counters for the parity checks around each call.
  private static int stateIndex = 0;
  /**
   * Both counters are static, shared by all instances, and kept in 0 to 127 by the modulo.
   */
  private static int lastState = 1;
}
