/*
 * Holds CoreIoC, observability and a thread-safe map keyed by String.
 */
package com.cylanix.libs.prirovo.usecase

import com.cylanix.libs.prirovo.observability.PriroVoObservability
import coreioc.CoreIoC
import java.util.concurrent.ConcurrentHashMap

internal class PriroVoServiceUseCase(
  private val ioc: CoreIoC,
  private val priroVoObservability: PriroVoObservability,
) {
  /**
   * The map is built only on first access to cache.value.
   */
  private val cache = lazy { ConcurrentHashMap<String, Any>() }

  companion object
}
