/*
 * Supplies a LocationFetcher for Dagger by asking a GeolocationModule to pick one for the
 * Application supplied by a provider. get calls resolveFetcher, which resolves the Application and
 * passes it with the module to buildFetcher. Unlike the other providers here, the result is not
 * checked for null, because the module returns null when no location service is available.
 */
package com.telrofen.welcome_sdk.commons.factory;

import android.app.Application;

import androidx.annotation.Nullable;

import com.telrofen.welcome_sdk.ui.geolocation.LocationFetcher;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LocationFetcherProvider implements Factory {

    private final GeolocationModule geolocationModule;
    private final Provider applicationProvider;
    private static int counterD = 1;
    private static int counterE;

    @Nullable
    private LocationFetcher resolveFetcher() {
        counterE = (counterD + 77) % 128;
        // The application provider is queried on every call, and the module checks service
        // availability again each time.
        LocationFetcher fetcher = buildFetcher(geolocationModule, (Application) applicationProvider.get());
        counterD = (counterE + 67) % 128;
        return fetcher;
    }

    /**
     * Returns the module's choice unchanged: a Google fetcher, a Huawei fetcher, or null.
     */
    @Nullable
    private static LocationFetcher buildFetcher(GeolocationModule geolocationModule, Application application) {
        counterE = (counterD + 105) % 128;
        LocationFetcher fetcher = geolocationModule.createLocationFetcher(application);
        int i = counterE + 99;
        counterD = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return fetcher;
    }

    private LocationFetcherProvider(GeolocationModule geolocationModule, Provider applicationProvider) {
        this.geolocationModule = geolocationModule;
        this.applicationProvider = applicationProvider;
    }

    /**
     * The constructor is private, so instances come only from here.
     */
    public static LocationFetcherProvider create(GeolocationModule geolocationModule, Provider applicationProvider) {
        LocationFetcherProvider provider = new LocationFetcherProvider(geolocationModule, applicationProvider);
        counterE = (counterD + 59) % 128;
        return provider;
    }

    @Override
    @Nullable
    public final Object get() {
        int i = counterD + 55;
        counterE = i % 128;
        int i1 = i % 2;
        LocationFetcher fetcher = resolveFetcher();
        if (i1 != 0) {
            int i2 = 12 / 0;
        }
        int i2 = counterE + 73;
        counterD = i2 % 128;
        if (i2 % 2 == 0) {
            int i3 = 43 / 0;
        }
        return fetcher;
    }
}
