/*
 * Replays MinimalCaptureHintBox with a captured id, hint and flags, setting bit 0 of flags before
 * updateChangedFlags. Its companion holds a call counter and a cached random Int shared by every
 * caller of nextRandomId.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.telrofen.welcome_sdk.ui.id_capture.view

import java.util.Random

class MinimalCaptureHintBoxComposable(
    private val id: String,
    private val hint: String,
    private val flags: Int
) : Function2<androidx.compose.runtime.Composer?, Int, Unit> {
    override fun invoke(composer: androidx.compose.runtime.Composer?, unused: Int) {
        MinimalCaptureHintBox(
            id,
            hint,
            composer,
            androidx.compose.runtime.updateChangedFlags(flags or 1)
        )
    }

    companion object {
        @JvmField
        var cachedId = 0
        @JvmField
        var idCounter = 0

        /**
         * Returns a cached random number that is drawn anew once every 5438549 calls.
         */
        @JvmStatic
        fun nextRandomId(): Int {
            val counter = idCounter
            idCounter = counter + 1
            // Counter 0 draws a value, 1 through 5438548 reuse it, and 5438549 draws again; after
            // Int overflow the counter is negative, yet multiples still give 0.
            return when (counter % 5438549) {
                0 -> {
                    cachedId = Random().nextInt(264308328)
                    cachedId
                }
                else -> cachedId
            }
        }
    }
}
