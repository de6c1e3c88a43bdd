package com.telrofen.welcome_sdk.ui.common

/**
 * Counts attempts against a cap and runs the given suspend action when a check finds the cap
 * reached.
 */
class RetryCounter(
    private val counterTriggeredAction: suspend () -> Any?,
    private val maxRetryCount: Int
) {
    private var attemptCount = 0

    fun attemptsRemaining() = maxRetryCount - attemptCount

    fun increaseAttemptCount() {
        attemptCount++
    }

    fun canRetry() = attemptCount < maxRetryCount

    /**
     * With a max of 3, after three increases every later call runs the action and returns true.
     */
    suspend fun checkMaxRetryReachedAndTriggerActionIfNeeded(): Boolean = if (!canRetry()) {
        counterTriggeredAction()
        true
    } else false

    fun resetCounter() {
        attemptCount = 0
    }
}
