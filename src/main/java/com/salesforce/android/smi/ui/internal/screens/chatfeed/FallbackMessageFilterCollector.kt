/*
 * Wraps a downstream collector so that only fallback message configurations that are enabled and
 * have non-null content are forwarded.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed

import com.salesforce.android.smi.network.internal.dto.response.remoteconfig.FallbackMessageConfiguration
import kotlinx.coroutines.flow.FlowCollector

/**
 * A filter collector for [FallbackMessageFilterFlow].
 */
internal class FallbackMessageFilterCollector<T>(
  private val downstream: FlowCollector<T>
) : FlowCollector<T> {
  override suspend fun emit(value: T) {
    (value as FallbackMessageConfiguration).let {
      // Both conditions must hold, so a disabled configuration that has content is dropped.
      if (it.isEnabled && it.content != null) downstream.emit(value)
    }
  }
}
