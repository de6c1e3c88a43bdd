/*
 * Holds a LogLevel and message text together as one log entry value.
 */
package com.cylanix.core.libs.accountcommon.usecase

import com.cylanix.libs.loggerum.contract.LogLevel

data class AccountUmLog(val level: LogLevel, val message: String)
