package com.cylanix.core.libs.velbevo

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.filter
import velbevo.ModalConfig

/**
 * Passes on the modal events that belong to the given uuid
 */
suspend fun collectModalConfig(
    modalEvents: SharedFlow<Pair<String, ModalConfig>>,
    uuid: String,
    collector: FlowCollector<Pair<String, ModalConfig>>
) {
    // A shared flow never completes, so this runs until the calling coroutine is cancelled.
    modalEvents.filter { it.first == uuid }.collect(collector)
}
