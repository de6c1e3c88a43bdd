package com.telrofen.welcome_sdk.ui.selfie_result

import android.os.Process

/**
 * This counter is separate from the one in FaceMatchActivityV1's companion.
 */
private var counter = 0

private var cpuSeed = 0

// Returns the cached CPU time, refreshed once every 6929598 calls.
fun nextCpuSeed(): Int {
    if (counter % 6929598 == 0) {
        // Elapsed CPU milliseconds, cut to the low 32 bits.
        cpuSeed = Process.getElapsedCpuTime().toInt()
    }
    counter += 1
    return cpuSeed
}
