package com.cylanix.core.libs.wallet

import androidx.annotation.StringRes
import com.cylanix.core.libs.wallet.logging.withLog

/**
 * Returns null if block returns null or throws. The name is resolved once and is used for the
 * event and both modal titles.
 */
internal suspend fun <T> Wallet.walletLogged(
  @StringRes nameRes: Int,
  onBeforeReturn: (() -> Unit)? = null,
  block: suspend () -> T?,
): T? {
  val name = resources.getString(
    nameRes,
  )
  return withLog(
    logger = logger,
    eventName = name,
    title = resources.getString(
      R.string.wallet_success_modal_title,
      name,
    ),
    connectionErrorAlert = LocalizedMessage(
      wallet = this,
      eventName = name,
    ),
    genericErrorAlert = resources.getString(
      R.string.wallet_error_modal_title,
      name,
    ),
    // A failing block yields null instead of an exception
    block = { runCatching { block() }.getOrNull() },
  ).also {
    onBeforeReturn?.invoke()
  }
}
