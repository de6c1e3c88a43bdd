/*
 * Forwards the first element of each emitted list downstream, or null when the list is empty.
 */
package com.cylanix.core.libs.velbevo

import kotlinx.coroutines.flow.FlowCollector

class FirstElementCollector(
    private val downstream: FlowCollector<String?>
) : FlowCollector<List<String>> {
    override suspend fun emit(value: List<String>) {
        downstream.emit(value.firstOrNull())
    }
}
