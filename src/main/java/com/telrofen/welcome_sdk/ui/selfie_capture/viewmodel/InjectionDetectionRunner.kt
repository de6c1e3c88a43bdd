/*
 * Gives the view model's injection detection a suspending entry point that returns once the
 * detection call returns.
 */
package com.telrofen.welcome_sdk.ui.selfie_capture.viewmodel

import kotlinx.coroutines.CoroutineScope

internal class InjectionDetectionRunner(
    private val viewModel: SelfieCaptureViewModel
) {
    suspend fun runSuspend( scope: CoroutineScope) {
        viewModel.performInjectionDetection()
    }
}
