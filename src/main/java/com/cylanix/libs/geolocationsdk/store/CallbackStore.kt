package com.cylanix.libs.geolocationsdk.store

import com.cylanix.libs.geolocationsdk.IGeolocationSdkCallback
import com.cylanix.libs.geolocationsdk.IWrappedGeolocationSdkCallback
import com.cylanix.libs.geolocationsdk.logging.ILogHandler

/**
 * Keeps the app's callback wrapped in [WrappedCallback], which logs each location failure through
 * [logHandler] before passing it on.
 */
class CallbackStore(val logHandler: ILogHandler) : ICallbackStore {

    @Volatile
    private var wrappedCallback: IWrappedGeolocationSdkCallback? = null

    override fun getCallback(): IWrappedGeolocationSdkCallback? = wrappedCallback

    override fun setCallback(callback: IGeolocationSdkCallback) {
        wrappedCallback = WrappedCallback(callback, this)
    }
}
