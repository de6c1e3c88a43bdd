/*
 * Holds one feature flag: a numeric id, its feature name and whether it is enabled.
 */
package com.telrofen.welcome_sdk.data.local

data class FeatureConfig(
    val id: Long,
    val feature: String,
    val enabled: Boolean,
)
