package app.analytics

import tracking.AmplitudeClient

/**
 * Serves as both settings and sink over one AmplitudeClient.
 */
class AmplitudeTracker(
    val amplitudeUm: AmplitudeClient,
) : AmplitudeSettings, AnalyticsSink {

    override fun updateDeviceId(deviceId: String) {
        amplitudeUm.deviceId = deviceId
    }

    override fun updateSessionId(sessionId: String) {
        amplitudeUm.sessionId = sessionId
    }
}
