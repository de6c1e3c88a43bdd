/*
 * Filters analyzer messages so that only abort events reach the downstream collector, and only
 * while the shared abort flag is unset and the view model accepts analyzer events.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.camera.analysis.document.AccountMessageHandler
import com.telrofen.camera.analysis.document.DocumentAnalysisEvent

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.flow.FlowCollector

class AbortAnalysisFilter(
    private val downstream: FlowCollector<AccountMessageHandler>,
    private val abortRef: Ref.BooleanRef,
    private val viewModel: IdCaptureViewModel
) : FlowCollector<AccountMessageHandler> {

    override suspend fun emit(value: AccountMessageHandler) {
        val shouldEmit: Boolean
        // The view model is asked only after the flag and type checks pass; any other value is
        // dropped silently.
        shouldEmit = if (!this.abortRef.element && value is DocumentAnalysisEvent.AnalysisAbortEvent)
            viewModel.shouldProcessAnalyzerEvents()
        else false

        if (shouldEmit) {
            downstream.emit(value)
        }
    }
}
