/*
 * Replays TooltipBubble with the stored flags and bit 0 set. The companion keeps a call counter
 * and a cached elapsed-realtime value, refreshed on the first call and on every 6822553rd call
 * after it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.telrofen.welcome_sdk.ui.id_capture.view

import android.os.SystemClock

class TooltipBubbleComposable(
    private val flags: Int
) : Function2<androidx.compose.runtime.Composer?, Int, Unit> {
    override fun invoke(composer: androidx.compose.runtime.Composer?, unused: Int) {
        TooltipBubble(
            composer,
            androidx.compose.runtime.updateChangedFlags(flags or 1)
        )
    }

    companion object {
        @JvmField
        var id = 0
        @JvmField
        var timestamp = 0

        /**
         * Returns a cached elapsed-realtime value that is read anew once every 6822553 calls.
         */
        @JvmStatic
        fun nextElapsedTimestamp(): Int {
            val counter = id
            id = counter + 1
            return when (counter % 6822553) {
                0 -> {
                    // toInt keeps the low 32 bits of the milliseconds, so after about 24.8 days of
                    // uptime the cached value turns negative.
                    timestamp = SystemClock.elapsedRealtime().toInt()
                    timestamp
                }
                else -> timestamp
            }
        }
    }
}
