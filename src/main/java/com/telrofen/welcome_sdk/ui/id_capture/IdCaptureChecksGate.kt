/*
 * Decides whether ID capture runs two optional checks, reading the flags afresh on every call
 * rather than caching them.
 */
package com.telrofen.welcome_sdk.ui.id_capture

import com.telrofen.welcome_sdk.commons.FeatureFlags
import com.telrofen.welcome_sdk.commons.statsig.StatsigFeature

internal object IdCaptureChecksGate {

    // Enabled by either the local feature flag or the Statsig feature.
    @JvmStatic
    fun useBarcodeAndTextReadabilityAlgorithm(): Boolean {
        // The local flag is checked first, so Statsig is not consulted when it is on.
        return FeatureFlags.isEnabled(FeatureFlags.Flag.ID_CAPTURE_BARCODE_AND_TEXT_READABILITY) ||
            StatsigFeature.BarcodeReadabilityFeature.isAvailable()
    }

    /**
     * Statsig alone decides this check.
     */
    @JvmStatic
    fun isIdIouCheckEnabled() = StatsigFeature.IdIouCheckFeature.isAvailable()
}
