package com.cylanix.libs.prirovo.usecase

import account.model.HintUnset
import account.model.IAccount
import account.User
import app.config3.AppDomain
import app.config3.CasinoDomain
import app.config3.DfsDomain
import app.config3.ICoreConfig
import app.config3.RacingDomain
import app.config3.SportsbookDomain
import coreioc.CoreIoC
import kotlinx.coroutines.CompletableDeferred

internal class GetUserUseCase(private val coreIoC: CoreIoC, private val appDomain: AppDomain?) :
  PriroVoUseCaseContract {

  private var cachedAccount: CompletableDeferred<User?>? = null

  /**
   * An explicit appDomain wins. Otherwise the configured domain is read on each access, which
   * throws if no config is set.
   */
  private val appDomain2: AppDomain
    get() {
      val domain = appDomain
      if (domain == null) {
        val config = coreIoC.resolve(ICoreConfig::class.java)?.getCurrentConfig()
          ?: throw IllegalArgumentException(
            "Please ensure that Config is set on CoreConfig",
          )
        return config.appDomain
      }
      return domain
    }

  private val account: CompletableDeferred<User?>
    get() {
      var account = cachedAccount
      // A still-active request is reused, as is one for which T() holds. Anything else starts a
      // new request, which replaces the cached one.
      if (account != null && (account.isActive || account.T())) {
        return account
      }
      val accountService = coreIoC.resolve(IAccount::class.java) ?: throw IllegalArgumentException(
        "Please ensure that IAccount is registered on CoreIoC"
      )
      return accountService.getUserAsync(HintUnset, appDomain2).also { cachedAccount = it }
    }

  /**
   * Domains not listed here look up a null key. A missing user or status entry yields false.
   */
  override suspend fun isVipUser(): Boolean {
    return account.await()?.vipStatus?.get(
      when (appDomain2) {
        is SportsbookDomain -> "sb"
        is CasinoDomain -> "casino"
        is RacingDomain -> "racing"
        is DfsDomain -> "dfs"
        else -> null
      },
    ) ?: false
  }
}
