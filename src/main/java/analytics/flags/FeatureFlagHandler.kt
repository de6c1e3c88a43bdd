package analytics.flags

/**
 * The feature-flag source that the app resolves through Koin; [AmplitudeFeatureFlags] is bound as
 * it.
 */
interface FeatureFlagHandler
