/*
 * Names a feature flag; getVariant looks up variants by flagName.
 */
package com.cylanix.libs.amplitude.domain

data class FeatureFlag(val flagName: String)
