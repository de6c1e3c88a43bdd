/*
 * Keeps a cancellable countdown's state (scope, running job, callback, elapsed and total seconds);
 * configureAndStart records the limit and callback, then hands off to start.
 */
package com.cylanix.libs.responsiblegaming.alrador

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

internal class AlraDorTimer(val scope: CoroutineScope) {
    var job: Job? = null
    var onTimeout: (suspend () -> Unit)? = null
    var elapsedSeconds: Int = 0
    var totalSeconds: Int = 0

    /** Runs [onTimeout] once [totalSeconds] have passed, counting from [elapsedSeconds]. */
    fun configureAndStart(totalSeconds: Int, elapsedSeconds: Int, onTimeout: suspend () -> Unit) {
        this.totalSeconds = totalSeconds
        this.onTimeout = onTimeout
        // Called last, because the coroutine that start launches reads both fields set above.
        start(elapsedSeconds)
    }
}
