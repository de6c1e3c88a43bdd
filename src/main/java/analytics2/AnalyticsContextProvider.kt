package analytics2

/** The analytics services that the app hands its context to; nothing reads one through this type yet. */
interface AnalyticsContextProvider
