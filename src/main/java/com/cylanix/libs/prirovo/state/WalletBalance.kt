package com.cylanix.libs.prirovo.state

/**
 * Represents a wallet balance entry
 */
public data class WalletBalance(
    val label: String,
    val value: String,
    val isNested: Boolean
)
