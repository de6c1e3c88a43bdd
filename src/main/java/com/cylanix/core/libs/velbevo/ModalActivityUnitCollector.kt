/*
 * Forwards each non-null Unit downstream and drops nulls, turning a nullable trigger into plain
 * events.
 */
package com.cylanix.core.libs.velbevo

import kotlinx.coroutines.flow.FlowCollector

class ModalActivityUnitCollector(
    private val downstream: FlowCollector<Unit>
) : FlowCollector<Unit?> {
    override suspend fun emit(value: Unit?) {
        if (value != null) downstream.emit(value)
    }
}
