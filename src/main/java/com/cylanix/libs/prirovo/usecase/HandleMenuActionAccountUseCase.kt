package com.cylanix.libs.prirovo.usecase

import coreioc.CoreIoC

/**
 * One of the four handlers passed to HandleMenuActionUseCase.
 */
internal class HandleMenuActionAccountUseCase(
  private val coreIoC: CoreIoC,
  private val trackAnalyticsUseCase: TrackAnalyticsUseCase,
)
