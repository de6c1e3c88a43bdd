package com.telrofen.welcome_sdk.ui.selfie_capture.viewmodel

/**
 * Runs injection detection on the view model.
 */
internal class InjectionDetectionJob(
    private val viewModel: SelfieCaptureViewModel
) {
    /**
     * Performs injection detection.
     */
    suspend fun runInjectionDetection() {
        viewModel.performInjectionDetection()
    }

    companion object {
        var callCount = 0
        var maxMemory = 0

        /**
         * Returns the JVM's maximum memory in bytes, re-read once every 9417365 calls.
         */
        fun getMaxMemory(): Int {
            val count = callCount
            callCount = count + 1
            // The first call (count 0) always reads the runtime, so the cached zero is never
            // returned; later calls reuse it between multiples of 9417365.
            if (count % 9417365 != 0) return maxMemory
            maxMemory = Runtime.getRuntime().maxMemory().toInt()
            return maxMemory
        }
    }
}
