package com.cylanix.libs.loggerum

/**
 * What the loggers that LoggerUM creates share, registered on CoreIoC: the feature flags that decide which levels
 * are reported.
 */
class CompositeLogRegistry(private val featureFlagsService: FeatureFlagsProvider) {
    fun getFeatureFlagsService(): FeatureFlagsProvider = featureFlagsService
}
