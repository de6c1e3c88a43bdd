package com.telrofen.welcome_sdk.ui.common

import com.telrofen.welcome_sdk.ui.id_capture.event.RecordAudioPermissionState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow that passes on only the [RecordAudioPermissionState.GRANTED] and
 * [RecordAudioPermissionState.DENIED] states of the [upstream] flow.
 */
internal class PermissionStateFlow(
    private val upstream: Flow<RecordAudioPermissionState>,
) : Flow<RecordAudioPermissionState> {
    override suspend fun collect(collector: FlowCollector<RecordAudioPermissionState>) {
        // Each collect call starts its own upstream collection, with the collector wrapped in a
        // fresh filter.
        upstream.collect(PermissionStateFilter(collector))
    }

}
