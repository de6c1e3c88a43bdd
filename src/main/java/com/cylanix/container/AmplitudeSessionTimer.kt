/*
 * Copies the Amplitude SDK's device id and session id into the AmplitudeTracker. The device id is
 * copied once at construction. invoke then polls every three seconds and sends the session id, as
 * a string, only when it changes. Both steps do nothing unless the sink is an
 * AmplitudeAnalyticsImpl with an amplitude instance.
 */
package com.cylanix.container

import app.analytics.AmplitudeTracker
import com.cylanix.libs.amplitude.domain.AmplitudeAnalyticsImpl
import com.cylanix.libs.amplitude.domain.AmplitudeEventSink
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.delay

class AmplitudeSessionTimer(
    private val amplitudeWrapper: AmplitudeEventSink,
    private val amplitudeUmWrapper: AmplitudeTracker
) : ContainerHelper {
    /**
     * Starts at 0, so the first poll forwards any nonzero session id.
     */
    private var lastSessionId: Long = 0L

    companion object {
        val pollInterval = 3.toDuration(DurationUnit.SECONDS)
    }

    init {
        (amplitudeWrapper as? AmplitudeAnalyticsImpl)?.amplitude?.let {
            it.getDeviceId()?.let { deviceId ->
                amplitudeUmWrapper.updateDeviceId(deviceId)
            }
        }
    }

    override suspend fun invoke() {
        // Loops until the calling coroutine is cancelled; delay is where the cancellation takes
        // effect.
        while (true) {
            (amplitudeWrapper as? AmplitudeAnalyticsImpl)?.amplitude?.let {
                if (lastSessionId != it.sessionId) {
                    lastSessionId = it.sessionId
                    amplitudeUmWrapper.updateSessionId(
                        lastSessionId.toString()
                    )
                }
            }
            delay(pollInterval)
        }
    }
}
