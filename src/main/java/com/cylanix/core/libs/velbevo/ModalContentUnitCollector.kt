/*
 * Drops nulls and forwards Unit; dismissEvents uses it, so the trigger's initial null emits no
 * dismissal.
 */
package com.cylanix.core.libs.velbevo

import kotlinx.coroutines.flow.FlowCollector

class ModalContentUnitCollector(
    private val downstream: FlowCollector<Unit>
) : FlowCollector<Unit?> {
    override suspend fun emit(value: Unit?) {
        if (value != null) downstream.emit(value)
    }
}
