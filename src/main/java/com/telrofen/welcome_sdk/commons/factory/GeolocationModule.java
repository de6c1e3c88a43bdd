/*
 * Constructs geolocation objects: a GeolocationManager from an Application and an optional
 * LocationFetcher, and a LocationFetcher chosen by which location services the device reports as
 * available.
 */
package com.telrofen.welcome_sdk.commons.factory;

import android.app.Application;

import androidx.annotation.Nullable;

import com.telrofen.welcome_sdk.commons.utils.HuaweiServicesUtils;
import com.telrofen.welcome_sdk.commons.utils.PlayServicesUtils;
import com.telrofen.welcome_sdk.ui.geolocation.GeolocationManager;
import com.telrofen.welcome_sdk.ui.geolocation.LocationFetcher;
import com.telrofen.welcome_sdk.ui.geolocation.impl.GoogleLocationFetcherImpl;
import com.telrofen.welcome_sdk.ui.geolocation.impl.HuaweiLocationFetcherImpl;

public final class GeolocationModule {
    private static int counterA = 1;
    private static int counterC;

    /**
     * Wraps the given arguments in a new GeolocationManager on every call. The fetcher may be
     * null.
     */
    public final GeolocationManager createGeolocationManager(Application application, @Nullable LocationFetcher fetcher) {
        GeolocationManager manager = new GeolocationManager(application, fetcher);
        counterC = (counterA + 75) % 128;
        return manager;
    }

    /**
     * Checks Play services first and Huawei services second, so a device reporting both gets a
     * GoogleLocationFetcherImpl. When neither is available the method returns null, which callers
     * must handle. The same Application is handed to whichever fetcher is built.
     */
    @Nullable
    public final LocationFetcher createLocationFetcher(Application application) {
        int i = counterC + 35;
        counterA = i % 128;
        l1:
        {
            if (i % 2 == 0) {
                boolean available = PlayServicesUtils.isAvailable(application);
                int i1 = 75 / 0;
                if (!available) {
                    break l1;
                }
            } else {
                if (!PlayServicesUtils.isAvailable(application)) {
                    break l1;
                }
            }
            return new GoogleLocationFetcherImpl(application);
        }
        if (HuaweiServicesUtils.isAvailable(application)) {
            return new HuaweiLocationFetcherImpl(application);
        }
        counterC = (counterA + 117) % 128;
        return null;
    }
}
