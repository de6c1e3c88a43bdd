package com.cylanix.core.libs.wallet.utils

import com.cylanix.libs.loggerum.contract.LogLevel

/**
 * A log entry with its level and message
 */
data class LogEntry(val level: LogLevel, val message: String) {
    /** An entry at INFO level. */
    constructor(message: String) : this(LogLevel.INFO, message)

    /** An entry for a payment outcome: ERROR for a failure, INFO otherwise, the outcome as message. */
    constructor(status: ErrorStatus) : this(if (status == ErrorStatus.FAILURE) LogLevel.ERROR else LogLevel.INFO, status.value())
}
