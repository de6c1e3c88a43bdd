/*
 * Wraps a camera-state flow so that each collection goes through CameraStateCollector, which hides
 * NotInitialized states.
 */
package com.telrofen.welcome_sdk.ui.selfie_capture.viewmodel

import com.telrofen.camera.IncodeCameraState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CameraStateFlow(
    private val source: Flow<IncodeCameraState>
) : Flow<IncodeCameraState> {
    override suspend fun collect(collector: FlowCollector<IncodeCameraState>) {
        source.collect(CameraStateCollector(collector))
    }
}
