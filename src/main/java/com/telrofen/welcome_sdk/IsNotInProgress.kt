/*
 * Predicate that accepts a device geolocation result once its fetching state is anything other
 * than IN_PROGRESS, so only settled results pass.
 */
package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.ui.geolocation.OnDeviceGeolocationResult

internal object IsNotInProgress : Function1<OnDeviceGeolocationResult, Boolean> {
    override operator fun invoke(result: OnDeviceGeolocationResult): Boolean {
        return result.fetchingState !== OnDeviceGeolocationResult.FetchingState.IN_PROGRESS
    }
}
