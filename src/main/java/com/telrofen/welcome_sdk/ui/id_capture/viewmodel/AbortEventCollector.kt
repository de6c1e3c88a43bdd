/*
 * Forwards every received message downstream as an abort event; a message of any other type makes
 * the cast throw ClassCastException.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.camera.analysis.document.AccountMessageHandler
import com.telrofen.camera.analysis.document.DocumentAnalysisEvent

import kotlinx.coroutines.flow.FlowCollector

class AbortEventCollector(
    private val downstream: FlowCollector<AccountMessageHandler>
) : FlowCollector<AccountMessageHandler> {

    override suspend fun emit(value: AccountMessageHandler) {
        downstream.emit(value as DocumentAnalysisEvent.AnalysisAbortEvent)
    }
}
