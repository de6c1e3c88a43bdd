/*
 * Turns a flow of results into a flow that carries only the successful ones, with a new filter
 * collector for every collection.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed

import com.salesforce.android.smi.common.api.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A filtered flow for the upstream flow.
 */
internal class SuccessFilterFlow(private val upstream: Flow<Result<Any>>) : Flow<Any> {
  override suspend fun collect(collector: FlowCollector<Any>) {
    upstream.collect(SuccessFilterCollector(collector))
  }
}
