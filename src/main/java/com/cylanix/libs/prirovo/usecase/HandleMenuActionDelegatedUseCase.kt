package com.cylanix.libs.prirovo.usecase

import app.config3.AppDomain
import model.MenuAction
import model.PageMenuAction
import com.cylanix.libs.prirovo.PriroVoVelbeVo

/**
 * One of the four handlers passed to HandleMenuActionUseCase.
 */
internal class HandleMenuActionDelegatedUseCase(
  private val priroVoVelbeVo: PriroVoVelbeVo,
  private val getDelegate: () -> ((String, AppDomain) -> Unit)?,
) {
  /** Hands [action]'s item id to the delegate that the hub's host set; without one the tap does nothing. */
  fun showPage(action: PageMenuAction, appDomain: AppDomain) {
    getDelegate()?.invoke(action.id, appDomain)
  }

  /** A page item can be handled only while the hub's host has set a delegate; every other action can. */
  fun canHandle(action: MenuAction): Boolean = action !is PageMenuAction || getDelegate() != null
}
