/*
 * Supplies an OkHttp HttpLoggingInterceptor built by NetworkModule.createLoggingInterceptor. It
 * needs no other dependency, so create takes only the module. get passes through
 * fetchLoggingInterceptor to the static provideLoggingInterceptor, which rejects a null
 * interceptor with NullPointerException.
 */
package com.telrofen.welcome_sdk.commons.factory;

import okhttp3.logging.HttpLoggingInterceptor;

import app.inject.Provider;
import dagger.internal.Preconditions;

public final class LoggingInterceptorFactory implements Provider {
  private final NetworkModule module;

  private LoggingInterceptorFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public final Object get() {
    int i = stateIndex + 37;
    lastState = i % 128;
    if (i % 2 != 0) {
      fetchLoggingInterceptor();
      throw null;
    }
    HttpLoggingInterceptor fetchLoggingInterceptor = fetchLoggingInterceptor();
    stateIndex = (lastState + 75) % 128;
    return fetchLoggingInterceptor;
  }

  private HttpLoggingInterceptor fetchLoggingInterceptor() {
    stateIndex = (lastState + 21) % 128;
    HttpLoggingInterceptor provideLoggingInterceptor = provideLoggingInterceptor(this.module);
    lastState = (stateIndex + 3) % 128;
    return provideLoggingInterceptor;
  }

  /**
   * Takes nothing but the module, so the interceptor is configured entirely inside NetworkModule.
   * The null check runs before either parity test.
   */
  private static HttpLoggingInterceptor provideLoggingInterceptor(NetworkModule module) {
    int i = stateIndex + 93;
    lastState = i % 128;
    boolean fails = i % 2 != 0;
    HttpLoggingInterceptor createLoggingInterceptor = module.createLoggingInterceptor();
    Preconditions.checkNotNullFromProvides(createLoggingInterceptor);
    if (fails) {
      int i2 = 86 / 0;
    }
    int i3 = lastState + 93;
    stateIndex = i3 % 128;
    if (i3 % 2 != 0) {
      return createLoggingInterceptor;
    }
    throw null;
  }

  /**
   * From initial values lastState is 0, so create sets stateIndex to 51. No branch runs here, so
   * create always returns the new factory.
   */
  public static LoggingInterceptorFactory create(NetworkModule module) {
    LoggingInterceptorFactory loggingInterceptorFactory = new LoggingInterceptorFactory(module);
    stateIndex = (lastState + 51) % 128;
    return loggingInterceptorFactory;
  }
  // Counters for the parity checks around each call.
  private static int stateIndex = 1;
  private static int lastState = 0;
}
