/*
 * Wraps a collector so that, of the permission states it receives, only GRANTED and DENIED are
 * passed on.
 */
package com.telrofen.welcome_sdk.ui.common

import com.telrofen.welcome_sdk.ui.id_capture.event.RecordAudioPermissionState
import kotlinx.coroutines.flow.FlowCollector

// PermissionStateFilter.kt — Forwards only the GRANTED and DENIED states downstream,
// dropping any other emission.
class PermissionStateFilter<T>(
    private val downstream: FlowCollector<RecordAudioPermissionState>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The cast throws ClassCastException if a value is not a RecordAudioPermissionState.
        val state = value as RecordAudioPermissionState
        val shouldForward = state == RecordAudioPermissionState.GRANTED ||
                state == RecordAudioPermissionState.DENIED
        // Other states are dropped silently, and collection goes on.
        if (shouldForward) {
            downstream.emit(state)
        }
    }
}
