/*
 * Supplies a RecogManager for Dagger, built by a PreferencesModule from the Application and a
 * SharedPreferences instance. get calls resolveRecogManager, which resolves both from their
 * providers, Application first, and passes them to buildRecogManager. That method calls
 * PreferencesModule.createRecogManager and rejects a null result. The class caches nothing, so
 * each get builds a new manager from freshly resolved inputs.
 */
package com.telrofen.welcome_sdk.commons.factory;

import android.app.Application;
import android.content.SharedPreferences;

import com.telrofen.welcome_sdk.commons.RecogManager;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class RecogManagerInstanceProvider implements Factory {

    private final PreferencesModule preferencesModule;
    private final Provider applicationProvider;
    /**
     * Must yield SharedPreferences. Its value is cast before use, so another type fails with a
     * ClassCastException.
     */
    private final Provider preferencesProvider;
    private static int counterC;
    private static int counterE = 1;

    private RecogManagerInstanceProvider(PreferencesModule preferencesModule, Provider applicationProvider, Provider preferencesProvider) {
        this.preferencesModule = preferencesModule;
        this.applicationProvider = applicationProvider;
        this.preferencesProvider = preferencesProvider;
    }

    /**
     * Preconditions.checkNotNullFromProvides throws a NullPointerException if createRecogManager
     * returns null.
     */
    private static RecogManager buildRecogManager(PreferencesModule preferencesModule, Application application, SharedPreferences preferences) {
        int i = counterE + 109;
        counterC = i % 128;
        int i1 = i % 2;
        RecogManager manager = preferencesModule.createRecogManager(application, preferences);
        Preconditions.checkNotNullFromProvides(manager);
        if (i1 != 0) {
            throw null;
        }
        return manager;
    }

    /**
     * The private constructor stores the module and both providers without resolving them, so this
     * is the only way to create an instance.
     */
    public static RecogManagerInstanceProvider create(PreferencesModule preferencesModule, Provider applicationProvider, Provider preferencesProvider) {
        RecogManagerInstanceProvider provider = new RecogManagerInstanceProvider(preferencesModule, applicationProvider, preferencesProvider);
        int i = counterC + 59;
        counterE = i % 128;
        if (i % 2 == 0) {
            int i1 = 51 / 0;
        }
        return provider;
    }

    private RecogManager resolveRecogManager() {
        counterC = (counterE + 1) % 128;
        RecogManager manager = buildRecogManager(preferencesModule, (Application) applicationProvider.get(), (SharedPreferences) preferencesProvider.get());
        int i = counterE + 71;
        counterC = i % 128;
        if (i % 2 != 0) {
            int i1 = 88 / 0;
        }
        return manager;
    }

    @Override
    public final Object get() {
        int i = counterE + 71;
        counterC = i % 128;
        if (i % 2 != 0) {
            resolveRecogManager();
            throw null;
        }
        return resolveRecogManager();
    }
}
