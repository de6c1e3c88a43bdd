/*
 * Reads the signed-in user through the IAccount service resolved from CoreIoC and answers avatar
 * and VIP questions from it. Both suspend functions await one shared user request. The account
 * getter creates that request on first use, or after it was cancelled, for the given domain or,
 * when that is null, for the current config's domain.
 */
package com.cylanix.libs.prirovo.usecase

import account.model.HintUnset
import account.model.IAccount
import account.model.User
import com.cylanix.core.libs.account.IAccountUser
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

  private var cachedAccount: CompletableDeferred<Result<IAccountUser?>>? = null

  /**
   * Re-read on every access when no domain was given, so a later config change is picked up;
   * throws when ICoreConfig is unregistered or has no current config.
   */
  private val resolvedAppDomain: AppDomain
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

  private val account: CompletableDeferred<Result<IAccountUser?>>
    get() {
      var account = cachedAccount
      // A still-active request is reused, as is one that completed without being cancelled. A
      // cancelled one is replaced by a new request.
      if (account != null && (account.isActive || (account.isCompleted && !account.isCancelled))) {
        return account
      }
      val accountService = coreIoC.resolve(IAccount::class.java) ?: throw IllegalArgumentException(
        "Please ensure that IAccount is registered on CoreIoC"
      )
      // Storing the new request makes later calls await the same fetch instead of starting
      // another.
      return accountService.getUserAsync(HintUnset, resolvedAppDomain).also { cachedAccount = it }
    }

  /** The signed-in user's avatar image URL; null while there is none. */
  suspend fun avatarUrl(): String? = (account.await().getOrNull() as? User)?.fullAvatarUrl

  suspend fun isVipUser(): Boolean {
    val key = when (resolvedAppDomain) {
      is SportsbookDomain -> "sb"
      is CasinoDomain -> "casino"
      is RacingDomain -> "racing"
      is DfsDomain -> "dfs"
      else -> null
    }
    // A vipStatus entry of "true", in any letter case, gives true; a failed fetch, a non-User
    // account, a missing entry or a domain outside these four gives false. For example, a
    // SportsbookDomain user whose map holds sb to "TRUE" counts as VIP.
    return key?.let { (account.await().getOrNull() as? User)?.vipStatus?.get(it) }?.toBoolean() ?: false
  }
}
