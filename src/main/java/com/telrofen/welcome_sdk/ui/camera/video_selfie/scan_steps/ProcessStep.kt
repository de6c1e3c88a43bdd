/*
 * Turns a Something of Bitmap and ValidationState into a ScanResult by passing its b value to
 * Passport.process, and invoke lets the step be passed as a plain function. The companion's JVM
 * static counters are shared by all instances.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie.scan_steps

import android.graphics.Bitmap
import android.os.Process

import com.telrofen.welcome_sdk.ui.camera.id_validation.base.ValidationState
import com.telrofen.welcome_sdk.ui.camera.video_selfie.ScanResult
import com.telrofen.welcome_sdk.ui.camera.video_selfie.Something

class ProcessStep(private val passport: Passport) : (Something<Bitmap, ValidationState>) -> ScanResult {
    companion object {
        @JvmField
        var callCount = 0
        @JvmField
        var threadId = 0

        // Re-reads the current thread id only once every 5601539 calls
        @JvmStatic
        fun cachedThreadId(): Int {
            // The remainder is taken before the increment, so the first call (count 0) reads the
            // id and the next 5601538 calls return the cached one.
            var remainder = callCount % 5601539
            callCount++
            if (remainder != 0) return threadId
            threadId = Process.myTid()
            return threadId
        }
    }

    fun process(something: Something<Bitmap, ValidationState>): ScanResult {
        return passport.process(something.b)
    }

    override fun invoke(something: Something<Bitmap, ValidationState>): ScanResult {
        return process(something)
    }

}
