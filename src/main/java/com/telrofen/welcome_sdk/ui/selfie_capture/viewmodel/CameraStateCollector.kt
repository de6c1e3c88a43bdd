/*
 * Forwards camera states to the downstream collector but drops every NotInitialized state, so
 * subscribers never receive it.
 */
package com.telrofen.welcome_sdk.ui.selfie_capture.viewmodel

import com.telrofen.camera.IncodeCameraState
import kotlinx.coroutines.flow.FlowCollector

class CameraStateCollector(
    private val downstream: FlowCollector<IncodeCameraState>
) : FlowCollector<IncodeCameraState> {

    override suspend fun emit(value: IncodeCameraState) {
        if (value !is IncodeCameraState.NotInitialized) downstream.emit(value)
    }
}
