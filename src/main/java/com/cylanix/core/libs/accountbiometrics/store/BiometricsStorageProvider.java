/*
 * A zero-argument function that returns one of two objects, chosen by a selector fixed at
 * construction and drawn from the owning SecureStorage. Nothing is cached, so each invoke resolves
 * the container or reads preferences again.
 */
package com.cylanix.core.libs.accountbiometrics.store;

import android.content.Context;

import com.cylanix.coremodules.ioc.IocContainer;

import app.config3.ConfigProvider;

import kotlin.jvm.functions.Function0;

public final class BiometricsStorageProvider implements Function0 {

    public final int selector;
    public final SecureStorage owner;

    public BiometricsStorageProvider(SecureStorage secureStorage, int selector) {
        this.selector = selector;
        this.owner = secureStorage;
    }

    @Override
    public final Object invoke() {
        Context context;
        int selector = this.selector;
        SecureStorage secureStorage = this.owner;
        // Selector 0 yields the configured context, any other value the biometrics preferences
        switch (selector) {
            case 0:
                // A container with no ConfigProvider and a provider without a context both end at
                // the same exception below.
                ConfigProvider configProvider = ((IocContainer) secureStorage.getCoreIoC()).resolve(ConfigProvider.class);
                if (configProvider != null) {
                    context = configProvider.getContext();
                } else {
                    context = null;
                }
                if (context == null) {
                    throw new IllegalArgumentException("Please make sure to setContext on ICoreConfig");
                }
                return context;
            default:
                // Mode 0 is Context.MODE_PRIVATE; the file name is fixed, so every instance reads
                // the same preferences.
                return secureStorage.getContext().getSharedPreferences("AccountBiometricsStorage", 0);
        }
    }
}
