package com.cylanix.libs.geolocationsdk.store;

import com.cylanix.libs.geolocationsdk.IGeolocationSdkCallback;
import com.cylanix.libs.geolocationsdk.IWrappedGeolocationSdkCallback;

/**
 * Holds the app's geolocation callback for the SDK's use cases and its logging. Declared with a
 * getter, so Kotlin callers may read it as callback or call getCallback().
 */
public interface ICallbackStore {

    /** The app's callback as the SDK calls it, or null while the app has set none. */
    IWrappedGeolocationSdkCallback getCallback();

    /** Replaces the app's callback; later calls go to this one. */
    void setCallback(IGeolocationSdkCallback callback);
}
