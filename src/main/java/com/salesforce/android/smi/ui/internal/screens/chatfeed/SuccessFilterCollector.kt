/*
 * Forwards only successful results downstream and drops every other value.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed

import com.salesforce.android.smi.common.api.Result
import kotlinx.coroutines.flow.FlowCollector

/**
 * A filtered collector for [SuccessFilterFlow].
 */
internal class SuccessFilterCollector<T>(
  private val downstream: FlowCollector<T>
) : FlowCollector<T> {
  override suspend fun emit(value: T) {
    // The Success wrapper itself is emitted, not its data.
    if (value is Result.Success<*>) {
      downstream.emit(value)
    }
  }
}
