/*
 * Wraps an app-supplied IGeolocationSdkCallback and forwards each call to it unchanged, except
 * location failures. For those, a region or product of "unknown", in any letter case, becomes null
 * before forwarding. The flow-identifier variant first logs the failure through the
 * CallbackStore's log handler and then goes through that same sanitising path.
 */
package com.cylanix.libs.geolocationsdk.store

import com.cylanix.libs.geolocationsdk.IGeolocationSdkCallback
import com.cylanix.libs.geolocationsdk.IWrappedGeolocationSdkCallback
import com.cylanix.libs.geolocationsdk.callbackdata.GeolocationError
import com.cylanix.libs.geolocationsdk.callbackdata.GeolocationInvalidation
import com.cylanix.libs.geolocationsdk.callbackdata.GeolocationRejection
import com.cylanix.libs.geolocationsdk.logging.DetailedInfoEvent
import com.cylanix.libs.geolocationsdk.logging.FlowIdentifier
import com.cylanix.libs.geolocationsdk.logging.IAttributeProvider
import com.cylanix.libs.geolocationsdk.logging.LogLevel
import com.cylanix.libs.geolocationsdk.logging.LoggerConfig

/**
 * store is read only for its logHandler, and callback receives every forwarded call.
 */
class WrappedCallback(
    private val callback: IGeolocationSdkCallback,
    private val store: CallbackStore
) : IWrappedGeolocationSdkCallback {
    override fun logEvent(name: String, properties: Map<String, String?>) {
        callback.logEvent(name, properties)
    }

    override fun logEvent(
        eventName: String,
        logLevel: LogLevel,
        attributes: Map<String, Any>
    ) = callback.logEvent(eventName, logLevel, attributes)

    override fun beginLogging(loggerConfig: LoggerConfig, tags: Map<String, String?>) {
        callback.beginLogging(loggerConfig, tags)
    }

    override fun geolocationInvalidated(
        generatedInAndUsableForRegion: String?,
        usableForProducts: List<String>?,
        invalidatedForReason: GeolocationInvalidation
    ) {
        callback.geolocationInvalidated(
            generatedInAndUsableForRegion,
            usableForProducts,
            invalidatedForReason)
    }

    override fun geolocationPassed(
        region: String,
        product: String,
        jwt: String
    ) {
        callback.geolocationPassed(region, product, jwt)
    }

    override fun geolocationRejected(
        region: String,
        product: String,
        rejection: GeolocationRejection
    ) {
        callback.geolocationRejected(region, product, rejection)
    }

    override fun locationFailure(
        region: String?,
        product: String?,
        error: GeolocationError
    ) {
        // Prevents the containing app from receiving "unknown" region or product values.
        var sanitizedRegion: String? = region
        // lowercase() makes the match case-insensitive, so "Unknown" and "UNKNOWN" both become
        // null. A null region stays null because the safe call yields null, which never equals the
        // literal.
        if (region?.lowercase() == "unknown") {
            sanitizedRegion = null
        }

        // Product is checked on its own, so region "UK" with product "unknown" is forwarded as
        // ("UK", null).
        var sanitizedProduct: String? = product
        if (product?.lowercase() == "unknown") {
            sanitizedProduct = null
        }

        callback.locationFailure(sanitizedRegion, sanitizedProduct, error)
    }

    override fun locationFailureWithFlowIdentifier(
        region: String?,
        product: String?,
        error: GeolocationError,
        flowIdentifier: FlowIdentifier
    ) {
        // Logs the raw region and product before sanitising, so the log keeps an "unknown" value
        // that the app never sees.
        store.logHandler.log(
            DetailedInfoEvent.LOCATION_FAILURE,
            flowIdentifier,
            error,
            IAttributeProvider { mapOf("region" to region, "product" to product) }
        )

        // Calls through this rather than callback, so the same "unknown" filtering applies on this
        // path.
        this.locationFailure(region, product, error)
    }

    override fun locationInProgress(
        region: String?,
        product: String?
    ) {
        callback.locationInProgress(region, product)
    }
}
