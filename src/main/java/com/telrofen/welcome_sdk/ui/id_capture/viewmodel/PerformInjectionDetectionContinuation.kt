/*
 * Runs the view model's injection detection; the passed result is ignored.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

internal class PerformInjectionDetectionContinuation(
    private val viewModel: IdCaptureViewModel
) {
    suspend fun invokeSuspend(result: Any?): Any? {
        return viewModel.performInjectionDetection()
    }
}
