package app.analytics

import tracking.AmplitudeClient

/**
 * Serves as both context provider and sink over one AmplitudeClient.
 */
class AmplitudeTracker(
    val amplitudeUm: AmplitudeClient,
) : AnalyticsContextProvider, AnalyticsSink {
}
