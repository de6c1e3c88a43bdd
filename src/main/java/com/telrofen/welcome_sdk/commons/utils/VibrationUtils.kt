/*
 * Plays a short haptic pattern of identical 10 ms pulses at default amplitude, three pulses or two
 * depending on the flag. The first pulse fires at once and the rest are scheduled with RxJava
 * timers, so the call returns before the pattern ends and timer errors are swallowed.
 */
package com.telrofen.welcome_sdk.commons.utils

import android.os.VibrationEffect
import android.os.Vibrator
import java.util.concurrent.TimeUnit
import io.reactivex.Observable

class VibrationUtils {
    companion object {
        private const val ONE_BLINK_DELAY = 150L
        private const val ONE_VIBRATION_DELAY = 110L
        private const val ONE_VIBRATION_DURATION = 10L

        @JvmStatic
        fun vibrate(vibrator: Vibrator, isDoubleBlink: Boolean) {
            // Both branches share this single-pulse lambda, so every pulse has the same length and
            // strength.
            val vibrate: () -> Unit = {
                vibrator.vibrate(
                    VibrationEffect.createOneShot(
                        ONE_VIBRATION_DURATION,
                        VibrationEffect.DEFAULT_AMPLITUDE
                    )
                )
            }
            if (!isDoubleBlink) {
                // Three short pulses, each ONE_VIBRATION_DELAY apart
                vibrate()
                // The pulses land at about 0, 110 and 220 ms: the timer emits once at 110, then
                // delay holds that item another 110 before the last map runs.
                Observable.timer(ONE_VIBRATION_DELAY, TimeUnit.MILLISECONDS)
                    .map {
                        vibrate()
                        // Passing the tick through keeps an item flowing, so delay has something
                        // to hold.
                        it
                    }
                    .delay(ONE_VIBRATION_DELAY, TimeUnit.MILLISECONDS)
                    .map {
                        vibrate()
                        it
                    }
                    .subscribe({}, {})
            } else {
                // Two short pulses, ONE_BLINK_DELAY apart
                vibrate()
                // The second pulse lands at about 150 ms.
                Observable.timer(ONE_BLINK_DELAY, TimeUnit.MILLISECONDS)
                    .subscribe({ vibrate() }, {})
            }
        }
    }
}
