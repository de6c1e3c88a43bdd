/*
 * Wraps a message flow so each collection routes values through AbortAnalysisFilter, sharing the
 * same abort flag and view model across collections.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.camera.analysis.document.AccountMessageHandler

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AbortFilteredFlow(
    private val flow: Flow<AccountMessageHandler>,
    private val abortRef: Ref.BooleanRef,
    private val viewModel: IdCaptureViewModel
) : Flow<AccountMessageHandler> {

    override suspend fun collect(collector: FlowCollector<AccountMessageHandler>) {
        // A fresh filter is built for each collect call around the caller's collector.
        flow.collect(AbortAnalysisFilter(collector, abortRef, viewModel))
    }
}
