/*
 * Error-level log events for failed API calls, VelveTec token calls, experiment startup and
 * invalid solution parameters, each constant holding the message text that is logged.
 */
package com.cylanix.libs.geolocationsdk.logging

/**
 * No constant passes its own logLevel, so every entry logs at LogLevel.ERROR.
 */
enum class ErrorEvent(override val eventName: String, override val logLevel: LogLevel = LogLevel.ERROR) : ILogEvent {
    DECRYPT_GEOPACKET("SDK failed to retrieve decrypted geopacket via API"),
    VELVETEC_BLANK_TOKEN("VelveTec returned blank token to SDK"),
    VELVETEC_CLIENT_EXCEPTION("SDK failed to call VelveTec"),
    VELVETEC_RESPONSE("VelveTec failed to return geotoken to SDK"),
    RETRIEVE_IP("SDK failed to retrieve IP address via API"),
    RETRIEVE_LICENSE("SDK failed to retrieve license via API"),
    RETRIEVE_UPDATED_SOLUTION_PARAMETERS("SDK failed to retrieve updated solution parameters via API"),
    RETRIEVE_SOLUTION_PARAMETERS("SDK failed to retrieve solution parameters via API"),
    AMPLITUDE_READ_EXCEPTION("Amplitude experiment failed to start"),
    INVALID_SOLUTION_PARAMETERS("SDK received invalid solution parameters via API")
}
