package com.cylanix.core.libs.wallet.utils

import com.cylanix.libs.loggerum.contract.LogLevel

/**
 * A log entry with its level and message
 */
data class UmLogEntry(val level: LogLevel, val message: String)
