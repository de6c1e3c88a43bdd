/*
 * Consumes the pair of device geolocation result and server response, clears pending non-UI
 * subscriptions, then reports to the geolocation listener. In submit-only mode the listener
 * receives null. Otherwise, an address resolved on the device yields a SUCCESS result carrying
 * that address and the device coordinates, and a missing address is reported as unavailable. The
 * server response in the pair is only logged and never decides the outcome. The companion
 * separately keeps a cached process id in two public static fields.
 */
package com.telrofen.welcome_sdk

import android.os.Process
import com.telrofen.welcome_sdk.commons.exceptions.GeolocationUnavailableException
import com.telrofen.welcome_sdk.listeners.GeolocationListener
import com.telrofen.welcome_sdk.results.GeolocationResult
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.ui.geolocation.OnDeviceGeolocationResult
import logging.AppLogger

class GeolocationResultHandler(
    private val welcome: IncodeWelcome,
    private val geolocationListener: GeolocationListener
) : Function1<Pair<OnDeviceGeolocationResult, Any>, Unit> {
    override operator fun invoke(pair: Pair<OnDeviceGeolocationResult, Any>) {
        // Runs before either outcome is reported, so the subscriptions are cleared even on the
        // early submit-only return.
        welcome.compositeDisposableNonUi.clear()
        // In submit-only mode the result isn't processed further
        if (welcome.isSubmitOnlyMode()) {
            geolocationListener.onGeolocationFetched(null)
            return
        }
        AppLogger.logger.d(
            "geolocationBus subscribe called, onDeviceGeolocationResult: %s, responseGeolocation: %s",
            pair.first,
            pair.second
        )
        val onDeviceGeolocationResult: OnDeviceGeolocationResult = pair.first
        val address = onDeviceGeolocationResult.address
        // The success result takes its coordinates from the device result, not from the server
        // response.
        if (address != null) geolocationListener.onGeolocationFetched(
            GeolocationResult(
                ResultCode.SUCCESS,
                null,
                address,
                onDeviceGeolocationResult.latitude,
                onDeviceGeolocationResult.longitude
            )
        )
        else geolocationListener.onGeolocationUnavailable(GeolocationUnavailableException())
    }

    companion object {
        // Caches the process id and refreshes it once every 9235175 reads
        @JvmStatic
        val processId: Int
            get() {
                // The count starts at 0, so the 1st read fetches the pid, reads 2 through 9235175
                // return the cache, and the 9235176th read fetches it again.
                if (processIdCallCount++ % 9235175 == 0) {
                    cachedProcessId = Process.myPid()
                }

                return cachedProcessId
            }

        @JvmField
        var cachedProcessId: Int = 0
        @JvmField
        var processIdCallCount: Int = 0
    }
}
