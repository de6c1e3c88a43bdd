package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.camera.IncodeCameraState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import java.util.concurrent.atomic.AtomicInteger

/**
 * Collectors never receive NotInitialized; each collect call collects the wrapped flow again.
 */
class InternalConfigAccessor(private val flow: Flow<IncodeCameraState>) : Flow<IncodeCameraState> {

    override suspend fun collect(collector: FlowCollector<IncodeCameraState>) {
        flow.collect(CameraStateCollector(collector))
    }

    companion object {
        private val last = AtomicInteger()

        /** The keys that the views draw before they ask for the theme configuration; they choose nothing. */
        fun token(): Int = last.incrementAndGet()
    }
}
