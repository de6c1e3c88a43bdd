/*
 * Restarts the countdown by clamping elapsed to zero or more, cancelling any earlier job, then
 * launching one that waits out the remaining time before calling onTimeout.
 */
package com.cylanix.libs.responsiblegaming.alrador

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.math.max

internal fun AlraDorTimer.start(elapsedSeconds: Int) {
    this.elapsedSeconds = if (elapsedSeconds < 0) 0 else elapsedSeconds
    job?.cancel()
    job = scope.launch {
        // A non-positive limit disables the timer
        if (totalSeconds <= 0) return@launch
        // For example, a total of 60 with 45 elapsed waits 15000 ms, while 70 elapsed clamps to 0
        // and fires at once.
        val remainingSeconds = (totalSeconds - this@start.elapsedSeconds).coerceAtLeast(0)
        if (remainingSeconds == 0) {
            scope.launch { onTimeout?.invoke() }
            return@launch
        }
        val msTotal = max(1L, (remainingSeconds * 1000L) / 1)
        delay(msTotal)
        scope.launch { onTimeout?.invoke() }
    }
}
