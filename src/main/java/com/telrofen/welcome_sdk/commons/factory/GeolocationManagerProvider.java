/*
 * Builds a GeolocationManager for Dagger from three inputs: a GeolocationModule, a provider of the
 * Application and a provider of a LocationFetcher. get calls resolveManager, which pulls one value
 * from each provider and hands them to buildManager. buildManager asks the module to construct the
 * manager and rejects a null result. Nothing is cached, so each get builds a new manager and
 * queries both providers again.
 */
package com.telrofen.welcome_sdk.commons.factory;

import android.app.Application;

import androidx.annotation.Nullable;

import com.telrofen.welcome_sdk.ui.geolocation.GeolocationManager;
import com.telrofen.welcome_sdk.ui.geolocation.LocationFetcher;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GeolocationManagerProvider implements Factory {

    private final GeolocationModule geolocationModule;
    private final Provider applicationProvider;
    /**
     * Its value may be null, since buildManager accepts a nullable fetcher and passes it through
     * unchanged.
     */
    private final Provider fetcherProvider;
    private static int counterC;
    private static int counterE = 1;

    /**
     * Arguments are evaluated left to right, so the application provider runs before the fetcher
     * provider on each call.
     */
    private GeolocationManager resolveManager() {
        int i = counterE + 101;
        counterC = i % 128;
        if (i % 2 != 0) {
            buildManager(geolocationModule, (Application) applicationProvider.get(), (LocationFetcher) fetcherProvider.get());
            throw null;
        }
        return buildManager(geolocationModule, (Application) applicationProvider.get(), (LocationFetcher) fetcherProvider.get());
    }

    /**
     * Preconditions.checkNotNullFromProvides throws a NullPointerException if the module returns
     * null. A null fetcher is allowed and is not checked.
     */
    private static GeolocationManager buildManager(GeolocationModule geolocationModule, Application application, @Nullable LocationFetcher fetcher) {
        counterE = (counterC + 65) % 128;
        GeolocationManager manager = geolocationModule.createGeolocationManager(application, fetcher);
        Preconditions.checkNotNullFromProvides(manager);
        counterC = (counterE + 35) % 128;
        return manager;
    }

    private GeolocationManagerProvider(GeolocationModule geolocationModule, Provider applicationProvider, Provider fetcherProvider) {
        this.geolocationModule = geolocationModule;
        this.applicationProvider = applicationProvider;
        this.fetcherProvider = fetcherProvider;
    }

    /**
     * The constructor is private, so callers obtain instances only through this method.
     */
    public static GeolocationManagerProvider create(GeolocationModule geolocationModule, Provider applicationProvider, Provider fetcherProvider) {
        GeolocationManagerProvider provider = new GeolocationManagerProvider(geolocationModule, applicationProvider, fetcherProvider);
        counterC = (counterE + 125) % 128;
        return provider;
    }

    @Override
    public final Object get() {
        int i = counterC + 51;
        counterE = i % 128;
        if (i % 2 == 0) {
            resolveManager();
            throw null;
        }
        GeolocationManager manager = resolveManager();
        int i1 = counterC + 121;
        counterE = i1 % 128;
        if (i1 % 2 == 0) {
            throw null;
        }
        return manager;
    }
}
