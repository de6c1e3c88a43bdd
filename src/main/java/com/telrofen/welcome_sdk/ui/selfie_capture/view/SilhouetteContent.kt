/*
 * Keeps the width, padding, height, enabled flag and changed value of one CaptureSilhouetteView
 * call and repeats that call when invoked, ignoring the flags passed to invoke.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.telrofen.welcome_sdk.ui.selfie_capture.view

import androidx.compose.runtime.updateChangedFlags
import androidx.compose.runtime.Composer

internal class SilhouetteContent(
    private val width: Float,
    private val padding: Float,
    private val height: Float,
    private val enabled: Boolean,
    private val changed: Int
) : Function2<Composer?, Int, Unit> {
    /**
     * invoke sets guardState to guardSeed plus 33 and then guardSeed to guardState plus 97, so
     * guardSeed steps 1, 3, 5, and so on. As a result i is even, parity is 0, i2 is odd, and
     * neither exception is thrown.
     */
    override fun invoke(composer: Composer?, changedFlags: Int) {
        val i = guardSeed + 33
        guardState = i % 128
        val parity = i % 2
        renderSilhouette(composer)
        if (parity != 0) {
            throw NullPointerException()
        }
        val i2 = guardState + 97
        guardSeed = i2 % 128
        if (i2 % 2 == 0) {
            throw ArithmeticException("/ by zero")
        }
    }

    private fun renderSilhouette(composer: Composer?) {
        val i = guardState + 79
        // The guardSeed set here is replaced at the end of invoke, so only guardState carries over
        // into the next call.
        guardSeed = i % 128
        if (i % 2 == 0) {
            // The lowest bit is always set: a changed value of 4 reaches updateChangedFlags as 5.
            CaptureSilhouetteView(width, padding, height, enabled, composer, updateChangedFlags(changed or 1))
            return
        }
        CaptureSilhouetteView(width, padding, height, enabled, composer, updateChangedFlags(changed or 1))
    }

    private companion object {
        // Branch counters read and advanced by the methods above.
        var guardSeed = 1
        var guardState = 0
    }
}
