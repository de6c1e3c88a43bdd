package com.cylanix.libs.geolocationsdk.config

import com.cylanix.libs.geolocationsdk.docs.VelveTecSolutionDoc
import com.cylanix.libs.geolocationsdk.docs.RadarSolutionDoc
import com.cylanix.libs.geolocationsdk.docs.SolutionDoc
import com.cylanix.libs.geolocationsdk.featureflagging.FeatureFlag
import com.cylanix.libs.geolocationsdk.featureflagging.IFeatureFlagManager

/**
 * An entry with a null featureFlag is always supported. An entry with a flag is supported only
 * while that flag reads true.
 */
enum class SupportedSolutions(
    val solutionKey: String, val solutionDoc: Class<out SolutionDoc>,
    val featureFlag: FeatureFlag? = null
) {
    VelveTec("VELVETEC_BASE",      VelveTecSolutionDoc::class.java),
    Radar("RADAR",              RadarSolutionDoc::class.java, FeatureFlag.GeolocationUmRadar);

    companion object {
        /**
         * Throws NoSuchElementException when no key matches, including for a null key.
         */
        fun fromSolutionKey(key: String?) = values().first { it.solutionKey.equals(key, ignoreCase = true) }

        /**
         * Get the list of supported solutions based on the feature flags.
         * @param featureFlagManager [IFeatureFlagManager] used to read the relevant feature flags
         * @return the list of supported solutions
         */
        fun getSupportedSolutions(featureFlagManager: IFeatureFlagManager) = values()
            .filter { it.featureFlag == null || featureFlagManager.getFeatureFlagValue(it.featureFlag).asBoolean }
    }

}
