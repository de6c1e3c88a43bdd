/*
 * Holds one account's currency, amount and type, and @Keep keeps its names through shrinking.
 */
package com.cylanix.unifiedmodules.wallet.domain

import androidx.annotation.Keep

@Keep
data class Balance(
  val currency: String,
  val balance: Float,
  val accountType: String
)
