/*
 * Holds the text labels recorded for each reason a cached JWT is judged invalid.
 */
package com.cylanix.libs.geolocationsdk.logging

internal enum class InvalidationReason(val reason: String) {
    PRODUCT_MISMATCH("Product Mismatch"),
    JWT_EXPIRED("Expired"),
    REGION_MISMATCH("Region Mismatch"),
    SESSION_ID_MISMATCH("Session ID Mismatch"),
    JWT_RESULT_FALSE("Result False")
}
