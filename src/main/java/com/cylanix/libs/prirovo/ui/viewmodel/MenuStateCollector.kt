package com.cylanix.libs.prirovo.ui.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal class MenuStateCollector(
    private val context: FlowCollector<Any?>,
    private val flow: Flow<Any?>,
) : FlowCollector<Unit> {
    /**
     * emitAll suspends until flow completes, so the next signal waits for the previous pass to
     * finish.
     */
    override suspend fun emit(value: Unit) {
        // Every upstream signal forwards all values of [flow] downstream.
        context.emitAll(flow)
    }
}
