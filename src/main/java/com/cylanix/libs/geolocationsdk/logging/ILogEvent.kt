package com.cylanix.libs.geolocationsdk.logging

/**
 * An event that the SDK logs by name at a level.
 */
interface ILogEvent {
    val eventName: String
    val logLevel: LogLevel
}
