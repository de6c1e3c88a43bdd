/*
 * Turns an on-device geolocation result into a stream for the scan pipeline. When the device fetch
 * finished, every location field goes to the server through the repository; otherwise a single
 * ERROR geolocation result stands in for the server response. Either response is then flat-mapped
 * through SwitchMapper with the device result and 0. combineWithResult builds a single-item stream
 * pairing the device result with a response value, which is the shape GeolocationResultHandler
 * consumes.
 */
package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.results.GeolocationResult
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.ui.geolocation.OnDeviceGeolocationResult
import kotlin.Pair
import rx.ScanOutcome
import rx.Stream

internal class GeolocationFetcher(private val welcome: IncodeWelcome) :
    Function1<OnDeviceGeolocationResult, ScanOutcome> {
    override operator fun invoke(result: OnDeviceGeolocationResult): ScanOutcome {
        // Only the FETCHED state triggers a network call, and every other state skips the server
        // entirely.
        val response = if (result.fetchingState == OnDeviceGeolocationResult.FetchingState.FETCHED)
            welcome.incodeWelcomeRepository
                .sendGeolocation(
                    result.latitude,
                    result.longitude,
                    result.accuracy,
                    result.altitude,
                    result.bearing,
                    result.speed,
                    result.provider,
                    result.timestamp,
                    result.isMockLocation,
                    result.verticalAccuracy,
                    result.elapsedRealtimeNanos
                )
        else Stream.just(GeolocationResult(ResultCode.ERROR))
        return response.flatMap(SwitchMapper(result, 0))
    }

    companion object {
        // Pairs the on-device result with the server response
        @JvmStatic
        fun combineWithResult(
            result: OnDeviceGeolocationResult,
            o: Any
        ): ScanOutcome {
            return Stream.just<Pair<OnDeviceGeolocationResult, Any>>(
                Pair<OnDeviceGeolocationResult, Any>(
                    result,
                    o
                )
            )
        }
    }
}
