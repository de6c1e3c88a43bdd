package com.cylanix.core.libs.accountbiometrics.model

/**
 * The outcome of storing or deleting the biometric credentials; [value] is what the page's promise
 * is completed with.
 */
enum class BiometricsActionResult {
    SUCCESS,
    FAILURE;

    fun value(): String = name.lowercase()
}
