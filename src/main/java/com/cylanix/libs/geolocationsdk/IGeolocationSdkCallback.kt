/*
 * Declares the callbacks through which an implementer receives geolocation outcomes (pass with a
 * JWT, rejection, invalidation, progress, failure) and log events. The interface holds no state
 * and fixes no order of calls.
 */
package com.cylanix.libs.geolocationsdk

import com.cylanix.libs.geolocationsdk.callbackdata.GeolocationError
import com.cylanix.libs.geolocationsdk.callbackdata.GeolocationInvalidation
import com.cylanix.libs.geolocationsdk.callbackdata.GeolocationRejection
import com.cylanix.libs.geolocationsdk.logging.LogLevel
import com.cylanix.libs.geolocationsdk.logging.LoggerConfig

interface IGeolocationSdkCallback {
    fun geolocationPassed(region: String, product: String, jwt: String)
    fun geolocationRejected(region: String, product: String, rejection: GeolocationRejection)
    /**
     * Region and product list are nullable here, unlike in the pass and rejection callbacks, so
     * implementers must handle their absence.
     */
    fun geolocationInvalidated(
        generatedInAndUsableForRegion: String?,
        usableForProducts: List<String>?,
        invalidatedForReason: GeolocationInvalidation
    )
    fun locationInProgress(region: String?, product: String?)
    fun locationFailure(region: String?, product: String?, error: GeolocationError)

    fun logEvent(eventName: String, logLevel: LogLevel, attributes: Map<String, Any> = emptyMap())
    fun beginLogging(loggerConfig: LoggerConfig, tags: Map<String, String?>)
    /**
     * A call that passes only a name resolves to this overload, because the other logEvent
     * requires a LogLevel.
     */
    fun logEvent(name: String, properties: Map<String, String?> = emptyMap())
}
