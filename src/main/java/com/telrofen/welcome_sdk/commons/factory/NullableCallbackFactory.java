/*
 * Supplies the optional IncodeWelcome.SslConfig held by NetworkModule, reading it with getConfig
 * on each get. Unlike the other factories it applies no null check. get, fetchCallback and
 * provideCallback are all marked @Nullable, so callers must handle a null config.
 */
package com.telrofen.welcome_sdk.commons.factory;

import androidx.annotation.Nullable;

import com.telrofen.welcome_sdk.IncodeWelcome;

import app.inject.Provider;

public final class NullableCallbackFactory implements Provider {
  private final NetworkModule module;

  private NullableCallbackFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  @Nullable
  public final Object get() {
    stateIndex = (lastState + 51) % 128;
    IncodeWelcome.SslConfig fetchCallback = fetchCallback();
    stateIndex = (lastState + 25) % 128;
    return fetchCallback;
  }

  @Nullable
  private IncodeWelcome.SslConfig fetchCallback() {
    int i = stateIndex + 21;
    lastState = i % 128;
    boolean fails = i % 2 != 0;
    NetworkModule module = this.module;
    if (!fails) {
      return provideCallback(module);
    }
    provideCallback(module);
    throw null;
  }

  @Nullable
  private static IncodeWelcome.SslConfig provideCallback(NetworkModule module) {
    int i = lastState + 101;
    stateIndex = i % 128;
    boolean fails = i % 2 == 0;
    // The config is passed through as is, so a null from getConfig reaches the caller of get.
    IncodeWelcome.SslConfig config = module.getConfig();
    if (fails) {
      int i2 = 79 / 0;
    }
    return config;
  }

  /**
   * Starting from initial values, create sets lastState to 44 (1 + 43) and returns the factory
   * without any branch.
   */
  public static NullableCallbackFactory create(NetworkModule module) {
    NullableCallbackFactory nullableCallbackFactory = new NullableCallbackFactory(module);
    lastState = (stateIndex + 43) % 128;
    return nullableCallbackFactory;
  }
  // Counters for the parity checks around each call.
  private static int stateIndex = 1;
  private static int lastState = 0;
}
