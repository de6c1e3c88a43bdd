/*
 * A no-argument callback whose only effect is rewriting private counters; guardSeed never changes
 * from 1, so invoke sets guardState to 104, then 112 and finally 90.
 */
package com.telrofen.welcome_sdk.ui.selfie_capture.view

internal object SelfieScanScreenKt11_5 : Function0<Unit> {
    // Branch counters read and advanced by the methods below.
    private var initGuard = 1
    private var guardSeed = 1
    private var guardState = 0
    private var initBase = 0

    init {
        initGuard = (initBase + 111) % 128
    }

    fun performAction() {
        guardState = (guardSeed + 111) % 128
    }

    override fun invoke() {
        guardState = (guardSeed + 103) % 128
        performAction()
        guardState = (guardSeed + 89) % 128
    }
}
