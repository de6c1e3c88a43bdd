package com.salesforce.android.smi.core.internal.data.repository

import com.salesforce.android.smi.common.api.Result
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits a caught exception downstream as a Result.Error that keeps the original message and cause.
 */
private suspend fun <T> FlowCollector<T>.PagedConversationsFlowCatch2(exception: Throwable) {
    emit(Result.Error(Exception(exception.message, exception)) as T)
}
