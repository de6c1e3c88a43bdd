package app.analytics

/**
 * Takes the Amplitude ids that the other modules share; the Amplitude tracker is bound as it in Koin.
 */
interface AmplitudeSettings {
    fun updateDeviceId(deviceId: String)

    fun updateSessionId(sessionId: String)
}
