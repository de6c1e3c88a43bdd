package com.cylanix.core.libs.wallet.presenter

/**
 * Pairs a topic with a version and a set of method names, with no duplicates.
 */
internal data class CapabilityInfo(
    val topic: String,
    val methods: Set<String>,
    val version: Int
)
