/*
 * Sends a troubleshooter result to the error launcher's event flow, then clears the pending
 * go-to-settings flag.
 */
package com.cylanix.libs.location.errorlauncher.ui

import errorlauncher.ErrorLauncherBridge
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import troubleshooting.GeolocationBridgeResult

/**
 * Emits the result to the error launcher's event flow, then updates the screen state.
 */
internal class GeolocationTroubleshooterViewModelComplete1(
    private val viewModel: GeolocationTroubleshooterViewModel,
    private val result: GeolocationBridgeResult,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The cast assumes the use case is an ErrorLauncherBridge. The state changes only after emit
     * returns, so an emit that throws leaves the flag set.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        (viewModel.completeGeolocationTroubleshooterPluginUseCase as ErrorLauncherBridge).launcher.events.emit(
            result
        )
        viewModel.mutableState.update {
            it.copy(
                isPendingGoToSettings = false
            )
        }
    }

}
