package com.salesforce.android.smi.database.storage

import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntry
import kotlinx.coroutines.flow.FlowCollector

/**
 * Error handler to wrap a Throwable into a Result; the result is not emitted
 */
private suspend fun FlowCollector<Result<List<ConversationEntry>>>.readListFlowErrorHandler(
    error: Throwable
) {
    // Keeps the original throwable as the cause so its stack trace stays attached.
    Result.Error(Exception(error.message, error))
}
