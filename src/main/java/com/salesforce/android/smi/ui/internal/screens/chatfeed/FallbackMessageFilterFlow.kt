/*
 * Exposes an upstream configuration flow so that collectors see only enabled fallback messages
 * with content.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed

import com.salesforce.android.smi.network.internal.dto.response.remoteconfig.FallbackMessageConfiguration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A filtered flow for the upstream flow for [FallbackMessageConfiguration]
 */
internal class FallbackMessageFilterFlow(
  private val upstream: Flow<FallbackMessageConfiguration>
) : Flow<FallbackMessageConfiguration> {
  override suspend fun collect(collector: FlowCollector<FallbackMessageConfiguration>) {
    // Filtering is lazy: each call to collect wraps that caller's collector in a new filter
    // collector.
    upstream.collect(FallbackMessageFilterCollector(collector))
  }
}
