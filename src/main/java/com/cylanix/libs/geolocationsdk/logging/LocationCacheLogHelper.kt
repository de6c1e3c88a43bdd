/*
 * Builds and sends the log entry for an invalid location cache. It compares the stored JWT's
 * product, region, expiry, session and result against the incoming request and reports every
 * mismatch, the seconds left to expiry and, for a cross-sell, both products. Nothing is logged
 * when no JWT is stored.
 */
package com.cylanix.libs.geolocationsdk.logging

import com.cylanix.libs.geolocationsdk.events.FindLastSuccessfulJWT
import com.cylanix.libs.geolocationsdk.store.ILocationStore
import com.cylanix.libs.geolocationsdk.utils.isInFuture

internal class LocationCacheLogHelper {

    /**
     * The checks are independent, so several reasons can appear together, in the order product,
     * region, expiry, session, result; an empty list means no check failed.
     */
    private fun getInvalidationReasons(
        userConfig: ILocationStore,
        event: FindLastSuccessfulJWT
    ): List<String> {
        return mutableListOf<String>().apply {
            if (userConfig.isValidForProduct(event.product).not()) {
                add(InvalidationReason.PRODUCT_MISMATCH.reason)
            }

            if (event.region != userConfig.JWTRegion) {
                add(InvalidationReason.REGION_MISMATCH.reason)
            }

            if (userConfig.JWTExpiry.isInFuture().not()) {
                add(InvalidationReason.JWT_EXPIRED.reason)
            }

            if (userConfig.JWTSession != event.sessionId) {
                add(InvalidationReason.SESSION_ID_MISMATCH.reason)
            }
            // Only an explicit false counts; a null result adds no reason.
            if (userConfig.JWTResult == false) {
                add(InvalidationReason.JWT_RESULT_FALSE.reason)
            }
        }
    }

    fun logCacheInvalid(locationStore: ILocationStore, event: FindLastSuccessfulJWT, logHandler: ILogHandler) {
        val jwt = locationStore.JWT
        // We want to log invalid only when there's an existing jwt
        if (jwt.isNullOrBlank().not()) {
            // Whole seconds until expiry, negative once it has passed; for example, 90500 ms left
            // gives 90 because integer division truncates. Null when no expiry is stored.
            val expiresIn: Int? =
                locationStore.JWTExpiry?.let { date ->
                    val millis = date.time - System.currentTimeMillis()
                    (millis / 1000).toInt()
                }

            val invalidationReasons = getInvalidationReasons(locationStore, event)
            val attributesMap = mutableMapOf<String, Any?>(
                "expiresIn" to expiresIn,
                "invalidationReasons" to invalidationReasons
            )
            val originalProductName = locationStore.crossSellFromProduct
            val crossSellToProduct = event.product
            // The products are added only for a cross-sell, meaning a previous product is recorded
            // and differs from the requested one.
            if (originalProductName != null && originalProductName != crossSellToProduct) {
                attributesMap["fromProduct"] = originalProductName
                attributesMap["toProduct"] = crossSellToProduct
            }
            logHandler.log(
                logEvent = InfoEvent.SDK_LOCATION_CACHE_INVALID,
                event.flowIdentifier,
                IAttributeProvider {
                    // The map is handed on as is; null values are not filtered here
                    @Suppress("UNCHECKED_CAST")
                    attributesMap as Map<String, Any>
                },
            )
        }
    }
}
