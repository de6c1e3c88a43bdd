package com.cylanix.core.libs.wallet

import androidx.annotation.StringRes
import com.cylanix.core.libs.wallet.logging.withLog
import kotlinx.coroutines.CancellationException

/**
 * Returns null if block returns null or throws. The name is resolved once and is used for the
 * request, success and failure messages of the log.
 */
internal suspend fun <T> Wallet.walletLogged(
  @StringRes nameRes: Int,
  onBeforeReturn: (() -> Unit)? = null,
  block: suspend () -> T?,
): T? {
  val name = resources.getString(
    nameRes,
  )
  return logger.withLog(
    eventName = name,
    messageFormat = LocalizedMessage(
      wallet = this,
      formatArg = name,
      kind = 0,
    ).invoke(null) as String,
    successMessage = {
      resources.getString(
        R.string.wallet_success_modal_title,
        name,
      )
    },
    formatArgs = resources.getString(
      R.string.wallet_error_modal_title,
      name,
    ),
    defaultValue = null,
    // A failing block yields null instead of an exception; cancellation propagates
    block = { runCatching { block() }.onFailure { if (it is CancellationException) throw it }.getOrNull() },
  ).also {
    onBeforeReturn?.invoke()
  }
}
