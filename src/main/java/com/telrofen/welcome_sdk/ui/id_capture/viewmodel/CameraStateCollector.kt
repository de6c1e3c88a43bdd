/*
 * Filter wrapper around another collector: each value is forwarded at once or dropped, and values
 * of any other type always pass.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.camera.IncodeCameraState
import kotlinx.coroutines.flow.FlowCollector

// Passes every camera state downstream except NotInitialized.
class CameraStateCollector<in T>(private val downstream: FlowCollector<T>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value !is IncodeCameraState.NotInitialized) downstream.emit(value)
    }
}
