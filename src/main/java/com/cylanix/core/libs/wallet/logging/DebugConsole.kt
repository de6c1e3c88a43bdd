package com.cylanix.core.libs.wallet.logging

import com.cylanix.core.libs.accountbiometrics.BiometricsFunctionSwitch

/**
 * Its out is invoked with the string jsonProvider builds in logEvent.
 */
class DebugConsole(
    private val jsonProvider: BiometricsFunctionSwitch,
    val out: BiometricsFunctionSwitch = BiometricsFunctionSwitch(14)
) {
    companion object {}
}
