/*
 * Enumerates the kinds of failure a submission can report.
 */
package com.cylanix.libs.geolocationsdk.usecases

enum class SubmitFailure {
    UNKNOWN,
    REGION_NOT_SUPPORTED,
    DECRYPTION_FAILED,
    SESSION_MISMATCH,
    USER_NOT_RECOGNISED,
    DATA_NOT_RECOGNISED
}
