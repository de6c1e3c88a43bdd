/*
 * Top-up success payload holding the new balance as a nullable Float.
 */
package com.cylanix.unifiedmodules.wallet.plugin.dto

import androidx.annotation.Keep

@Keep
data class TopUpResponse(
    val balance: Float?,
)
