/*
 * Holds logger settings: a required logger name, plus defaults for the service name and for which
 * outputs and extras are enabled.
 */
package com.cylanix.libs.geolocationsdk.logging

data class LoggerConfig(
    val loggerName: String,
    val serviceName: String = "geolocation-android",
    val networkInfoEnabled: Boolean = true,
    val logcatLogsEnabled: Boolean = false,
    val datadogLogsEnabled: Boolean = true,
    val bundleWithTraceEnabled: Boolean = false,
)
