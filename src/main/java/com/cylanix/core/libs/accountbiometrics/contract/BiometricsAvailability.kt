/*
 * Ordered states of biometric availability: unsupported, not enrolled, no stored data, data.
 */
package com.cylanix.core.libs.accountbiometrics.contract

enum class BiometricsAvailability {
    NOT_SUPPORTED,
    NOT_ENROLLED,
    NO_DATA,
    DATA
}
