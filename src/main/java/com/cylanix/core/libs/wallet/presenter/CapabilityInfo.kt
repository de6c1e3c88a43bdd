/*
 * Describes a versioned topic and its accepted methods, with matching delegated to
 * WalletRoutes.matches.
 */
package com.cylanix.core.libs.wallet.presenter

internal data class CapabilityInfo(
    val version: Int,
    val topic: String,
    val methods: Set<String>
) {
    fun matches(topic: String?, method: String?): Boolean = WalletRoutes.matches(this, topic, method)
}
