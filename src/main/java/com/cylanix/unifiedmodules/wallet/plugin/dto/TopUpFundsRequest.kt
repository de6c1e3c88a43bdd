/*
 * Top-up request body that WalletPlugin reads from JSON with Gson.
 */
package com.cylanix.unifiedmodules.wallet.plugin.dto

import androidx.annotation.Keep

@Keep
data class TopUpFundsRequest(
    val topUpAmount: Float,
    val balanceRequired: Float,
)
