/*
 * On a user score failure, clears the welcome's module subscriptions, logs the error and passes it
 * to the listener. The companion keeps a throttled elapsed-time reading.
 */
package com.telrofen.welcome_sdk

import android.os.SystemClock
import com.telrofen.welcome_sdk.listeners.GetUserScoreListener
import logging.AppLogger

class UserScoreErrorFunction(
    private val welcome: IncodeWelcome,
    private val listener: GetUserScoreListener
) : (Throwable) -> Unit {
    companion object {
        var lastElapsedTime: Int = 0
        var callCount = 0
        // Returns the cached value, refreshing it only once every `modulo` calls.
        fun throttledElapsedTime(): Int {
            val modulo = 6308610
            // The first call (count 0) reads elapsedRealtime; the next modulo minus one calls
            // return the cached lastElapsedTime.
            return if (callCount++ % modulo == 0) {
                lastElapsedTime = SystemClock.elapsedRealtime().toInt()
                lastElapsedTime
            } else lastElapsedTime
        }

    }
    override fun invoke(e: Throwable) {
        welcome.moduleCompositeDisposable.clear()
        AppLogger.e(e, "Couldn't get user score")
        listener.onError(e)
    }
}
