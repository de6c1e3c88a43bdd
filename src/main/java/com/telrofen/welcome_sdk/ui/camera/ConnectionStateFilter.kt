/*
 * Same shape as CameraStateFlow: each collection of the wrapped camera-state flow goes through
 * ConnectionStateFilterCollector, which drops NotInitialized and forwards the rest in order.
 */
package com.telrofen.welcome_sdk.ui.camera

import com.telrofen.camera.IncodeCameraState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Camera states without NotInitialized:
class ConnectionStateFilter(private val flow: Flow<IncodeCameraState>) :
    Flow<IncodeCameraState> {

    override suspend fun collect(collector: FlowCollector<IncodeCameraState>) {
        flow.collect(
            collector = ConnectionStateFilterCollector(
                collector
            )
        )
    }

}
