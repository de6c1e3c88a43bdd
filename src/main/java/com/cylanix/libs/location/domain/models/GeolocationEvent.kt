/*
 * Models geolocation outcomes as a closed hierarchy of success, in-progress and failure cases.
 * Each case hands a fixed string to the base constructor as eventName, and failures also carry
 * failureName, so one string pair identifies each case.
 */
package com.cylanix.libs.location.domain.models

import androidx.annotation.Keep

/**
 * Location State
 */
@Keep
sealed class GeolocationEvent(
    val eventName: String
) {
    /**
     * The success state, carrying the geolocation token for the region
     */
    @Keep
    data class GeolocationSuccess(
        val geolocationToken: String,
        val region: String
    ) : GeolocationEvent(GEOLOCATION_SUCCESS)
    /**
     * Every failure shares the eventName GEOLOCATION_FAILURE, and failureName tells them apart;
     * for example, LocationFailure gives GEOLOCATION_LOCATION_FAILURE.
     */
    @Keep
    sealed class GeolocationFailure(val failureName: String) : GeolocationEvent(GEOLOCATION_FAILURE) {
        @Keep
        data class VelveTecRejected(
            val geolocationRejected: Any,
            val region: String?
        ) : GeolocationFailure(GEO_COMPLY_REJECTED)

        /**
         * geolocationError is typed Any, so callers must check its runtime type before using it.
         */
        @Keep
        data class LocationFailure(
            val geolocationError: Any,
            val region: String?
        ) : GeolocationFailure(LOCATION_FAILURE)

        /**
         * This is a singleton with no payload, and its failureName comes from the outer class's
         * private companion.
         */
        @Keep
        data object UnknownFailure : GeolocationFailure(UNKNOWN_FAILURE)

        private companion object {
            const val GEO_COMPLY_REJECTED = "GEOLOCATION_REJECTED_FAILURE"
            const val LOCATION_FAILURE = "GEOLOCATION_LOCATION_FAILURE"
        }
    }

    @Keep
    data class LocationInProgress(val region: String?) : GeolocationEvent(LOCATION_IN_PROGRESS)

    private companion object {
        const val GEOLOCATION_FAILURE = "GEOLOCATION_FAILURE"
        const val GEOLOCATION_SUCCESS = "GEOLOCATION_SUCCESS"
        const val LOCATION_IN_PROGRESS = "GEOLOCATION_IN_PROGRESS"
        const val UNKNOWN_FAILURE = "GEOLOCATION_UNKNOWN_FAILURE"
    }
}
