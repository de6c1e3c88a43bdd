/*
 * Carries one log event's name, optional message and timestamp string.
 */
package com.cylanix.core.libs.wallet.logging

data class DebugEvent(
    val name: String,
    val message: String?,
    val timestamp: String
)
