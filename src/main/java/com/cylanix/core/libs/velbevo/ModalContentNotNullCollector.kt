/*
 * Drops nulls and forwards Unit downstream; backPressEvents uses it so the trigger's initial null
 * emits nothing.
 */
package com.cylanix.core.libs.velbevo

import kotlinx.coroutines.flow.FlowCollector

class ModalContentNotNullCollector(
    private val downstream: FlowCollector<Unit>
) : FlowCollector<Unit?> {
    override suspend fun emit(value: Unit?) {
        if (value != null) downstream.emit(value)
    }
}
