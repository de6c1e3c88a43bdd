package com.cylanix.container

import deeplink.DeepLinkValidator
import logging.Logger

/**
 * DeepLinkValidator that checks deep link hosts against an allowlist.
 *
 * Null or blank hosts, and hosts not in the allowlist, are blocked.
 * Host validation is case-insensitive.
 *
 * @property allowedHosts Set of allowed host names
 */
internal class DeeplinkHostAllowlist(
    private val allowedHosts: Set<String>,
    private val logger: Logger,
) : DeepLinkValidator {

    override fun isHostAllowed(host: String?): Boolean {
        // Null, empty and whitespace-only hosts are rejected before any comparison.
        if (host.isNullOrBlank()) {
            logger.log("Empty host blocked")
            return false
        }
        val normalizedHost = host.lowercase()
        // Both sides are lowercased on every call, so "Example.COM" matches an entry
        // "example.com". The host is not trimmed, so " a.com" does not match "a.com".
        val isAllowed = allowedHosts.any { it.lowercase() == normalizedHost }
        if (!isAllowed) {
            // The lowercased form of the host is logged.
            logger.log("Invalid host blocked: $normalizedHost")
        }
        return isAllowed
    }

    companion object
}
