/*
 * Carries out account menu actions for a domain, either opening account support or ending the
 * session.
 */
package com.cylanix.libs.prirovo.usecase

import account.model.IAccount
import app.config3.AppDomain
import com.cylanix.core.libs.account.Account
import com.cylanix.core.libs.accountcommon.usecase.DeleteSessionReasons
import coreioc.CoreIoC
import model.MenuButtonAction

internal class HandleMenuActionAccountUseCase(
  private val coreIoC: CoreIoC,
  private val trackAnalyticsUseCase: TrackAnalyticsUseCase,
) {
  /** Support opens the account's support page; Log out ends the session, as the page's log-out does. */
  fun handleAccountAction(action: MenuButtonAction, appDomain: AppDomain) {
    // Resolved on every call; throws if IAccount is not registered.
    val account = coreIoC.resolve(IAccount::class.java)
      ?: throw IllegalArgumentException("Please ensure that IAccount is registered on CoreIoC")
    when (action) {
      MenuButtonAction.Support -> account.presentAccountSupport(appDomain)
      // The cast to Account reaches its session manager and throws ClassCastException when the
      // registered IAccount is some other type.
      MenuButtonAction.Logout -> (account as Account).sessionManager.clearSession(true, DeleteSessionReasons.OTHER)
    }
  }
}
