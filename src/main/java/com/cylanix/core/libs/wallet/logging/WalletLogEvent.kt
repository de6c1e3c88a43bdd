package com.cylanix.core.libs.wallet.logging

/**
 * The steps of a payment provider's flow that the wallet logs.
 */
enum class WalletLogEvent {
    INITIALIZED,
    LAUNCHED
}
