/*
 * Supplies Android SharedPreferences. get calls fetchPreferences, which takes the Application from
 * applicationProvider and has PreferencesModule.provideSharedPreferences produce the preferences
 * for it. A null result is rejected. Unlike the network factories, it depends on PreferencesModule
 * rather than NetworkModule.
 */
package com.telrofen.welcome_sdk.commons.factory;

import android.app.Application;
import android.content.SharedPreferences;

import app.inject.Provider;
import app.inject.ScopedProvider;
import dagger.internal.Preconditions;

public final class PreferencesFactory implements Provider {
  private final PreferencesModule module;
  /**
   * Must yield an android.app.Application. The cast in fetchPreferences rejects any other object
   * with ClassCastException.
   */
  private final ScopedProvider applicationProvider;

  private PreferencesFactory(PreferencesModule module, ScopedProvider applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public final Object get() {
    int i = lastState + 121;
    stateIndex = i % 128;
    if (i % 2 != 0) {
      fetchPreferences();
      throw null;
    }
    return fetchPreferences();
  }

  private SharedPreferences fetchPreferences() {
    int i = stateIndex + 67;
    lastState = i % 128;
    if (i % 2 == 0) {
      providePreferences(this.module, (Application) this.applicationProvider.get());
      throw null;
    }
    return providePreferences(this.module, (Application) this.applicationProvider.get());
  }

  /**
   * From initial values lastState is 1, so create sets stateIndex to 94 and returns the factory
   * without a branch.
   */
  public static PreferencesFactory create(PreferencesModule module, ScopedProvider applicationProvider) {
    PreferencesFactory preferencesFactory = new PreferencesFactory(module, applicationProvider);
    stateIndex = (lastState + 93) % 128;
    return preferencesFactory;
  }

  /**
   * Static, so it reads no instance fields. The null check comes before the parity test, so a null
   * SharedPreferences fails with NullPointerException first.
   */
  private static SharedPreferences providePreferences(PreferencesModule module, Application application) {
    lastState = (stateIndex + 35) % 128;
    // Which preferences are opened, and how, is decided inside the module; this class only
    // forwards the Application.
    SharedPreferences preferences = module.provideSharedPreferences(application);
    Preconditions.checkNotNullFromProvides(preferences);
    int i = stateIndex + 71;
    lastState = i % 128;
    if (i % 2 == 0) {
      throw null;
    }
    return preferences;
  }
  // Counters for the parity checks around each call.
  private static int stateIndex = 0;
  private static int lastState = 1;
}
