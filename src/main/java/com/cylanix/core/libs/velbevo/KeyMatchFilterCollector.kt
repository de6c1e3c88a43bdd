/*
 * Passes an id and config pair downstream only when its id equals targetKey and drops all others,
 * filtering the stream to one modal's events.
 */
package com.cylanix.core.libs.velbevo

import kotlinx.coroutines.flow.FlowCollector
import velbevo.ModalConfig

class KeyMatchFilterCollector(
    private val downstream: FlowCollector<Pair<String, ModalConfig>>,
    private val targetKey: String
) : FlowCollector<Pair<String, ModalConfig>> {
    override suspend fun emit(value: Pair<String, ModalConfig>) {
        if (value.first == targetKey) {
            downstream.emit(value)
        }
    }
}
