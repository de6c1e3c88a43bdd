package app.analytics

/**
 * Where the app's analytics go; the Amplitude tracker is bound as it in Koin.
 */
interface AnalyticsSink
