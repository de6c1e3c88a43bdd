/*
 * Groups the biometrics settings, holding the parsed fit-for-play configuration.
 */
package com.cylanix.core.libs.accountcommon.configuration

public data class BiometricsConfiguration(
    val fitForPlay: AccountCommonConfiguration,
)
