package com.cylanix.libs.prirovo.usecase

import app.config3.AppDomain
import com.cylanix.libs.prirovo.PriroVoVelbeVo
import model.LinkMenuAction

/**
 * One of the four handlers passed to HandleMenuActionUseCase.
 */
internal class HandleMenuActionLinkUseCase(
  private val priroVoVelbeVo: PriroVoVelbeVo,
  private val openExternallyUseCase: DeepLinkComponents,
) {
  /** Opens [action]'s page in a nested modal titled with its label; [onCompletion] runs once that modal is closed. */
  fun openUrl(action: LinkMenuAction, appDomain: AppDomain, onCompletion: () -> Unit) {
    priroVoVelbeVo.present(action.url, action.label, null, onCompletion)
  }
}
