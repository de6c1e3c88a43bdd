/*
 * Top-level configuration returned by ConfigurationStore, wrapping the biometrics section.
 */
package com.cylanix.core.libs.accountcommon.configuration

public data class Configuration(
    val configuration: BiometricsConfiguration,
)
