/*
 * Runs one timer that fires a callback once the auto-capture timeout has passed, counting only
 * time spent unpaused. Starting a timer cancels the previous job, launches on the IO dispatcher in
 * the caller's scope, waits through pausableDelay and then calls switchToManualCapture. Pausing
 * and resuming only flip a flag that the delay loop checks every tick, so they take effect within
 * about 100 ms.
 */
package com.telrofen.welcome_sdk.ui.selfie_capture

import logging.AppLogger
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.DurationUnit
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class SelfieAutoCaptureTimeoutHandler(
    private val dispatcherIo: CoroutineDispatcher = Dispatchers.IO,
    private val autoCaptureTimeout: Duration,
) {
    /**
     * Volatile because callers write the flag while the delay loop reads it on an IO dispatcher
     * thread.
     */
    @Volatile
    private var timersPaused = false

    private var expirationJob: Job? = null

    fun pauseTimersIfActive() {
        timersPaused = true
    }

    fun resumeTimersIfActive() {
        timersPaused = false
    }

    fun startAutoCaptureExpirationTimer(scope: CoroutineScope, switchToManualCapture: () -> Unit) {
        // Cancelling first means a restart drops the old countdown instead of letting two
        // callbacks fire. The callback itself runs on the IO dispatcher, not the caller's thread.
        cancelAutoCaptureTimers()
        expirationJob = scope.launch(dispatcherIo) {
            launch {
                AppLogger.d("Start timer, duration: ${autoCaptureTimeout.toDouble(DurationUnit.SECONDS)}s.")
                pausableDelay(autoCaptureTimeout)
                AppLogger.d("Expired, switching to manual capture.")
                switchToManualCapture()
            }
        }
    }

    fun cancelAutoCaptureTimers() {
        expirationJob?.cancel()
        AppLogger.d("Timer Cancelled")
    }

    // Waits in 100 ms steps; time spent while the timers are paused is not counted.
    suspend fun pausableDelay(duration: Duration) {
        var remaining = duration
        val tick = 100.milliseconds

        // Example: 250 ms unpaused runs ticks of 100, 100 and 50. While paused, each 100 ms tick
        // leaves remaining unchanged, so the loop waits until resumed or cancelled.
        while (remaining > Duration.ZERO) {
            if (timersPaused) {
                delay(tick)
            } else {
                val delayAmount = if (remaining < tick) remaining else tick
                delay(delayAmount)
                remaining -= delayAmount
            }
        }
    }

}
