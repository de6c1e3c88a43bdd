/*
 * Collector decorator used by CameraStateFlow: it forwards states in order but skips
 * NotInitialized, so firstOrNull yields the first state past initialization.
 */
package com.telrofen.welcome_sdk.ui.camera

import com.telrofen.camera.IncodeCameraState
import kotlinx.coroutines.flow.FlowCollector

// Passes every state except NotInitialized downstream:
class CameraStateFlowCollector(
    private val downstream: FlowCollector<IncodeCameraState>
) : FlowCollector<IncodeCameraState> {

    override suspend fun emit(value: IncodeCameraState) {
        if (value is IncodeCameraState.NotInitialized) {
            return
        }
        return downstream.emit(value)
    }

}
