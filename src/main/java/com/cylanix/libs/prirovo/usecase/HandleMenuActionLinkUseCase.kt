package com.cylanix.libs.prirovo.usecase

import com.cylanix.libs.prirovo.PriroVoVelbeVo

/**
 * One of the four handlers passed to HandleMenuActionUseCase.
 */
internal class HandleMenuActionLinkUseCase(
  private val priroVoVelbeVo: PriroVoVelbeVo,
  private val openExternallyUseCase: DeepLinkComponents,
)
