package com.telrofen.welcome_sdk.commons.factory;

import android.app.Application;
import android.content.SharedPreferences;

import com.telrofen.welcome_sdk.data.local.IncodePreferencesManager;

/**
 * The SDK's preferences module for the Dagger graph: its shared preferences are the SDK's encrypted
 * preference file (PreferencesFactory).
 */
public final class PreferencesModule {

    public final SharedPreferences provideSharedPreferences(Application application) {
        return IncodePreferencesManager.getEncryptedPreferences(application);
    }
}
