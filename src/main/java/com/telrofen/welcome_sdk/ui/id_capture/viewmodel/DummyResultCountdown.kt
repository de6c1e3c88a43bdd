/*
 * Waits two seconds, then publishes a dummy result and lets the view model optionally close the
 * screen.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import kotlinx.coroutines.delay

class DummyResultCountdown(private val viewModel: IdCaptureViewModel) {
    suspend fun run() {
        delay(2000L)
        viewModel.idCaptureRepository.publishDummyResult()
        viewModel.optionallyCloseScreen()
    }
}
