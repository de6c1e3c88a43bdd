package logging

/**
 * The Datadog keys read from the app's properties.
 */
data class DatadogConfig(
    val clientToken: String,
    val applicationId: String,
    val environment: String
)
