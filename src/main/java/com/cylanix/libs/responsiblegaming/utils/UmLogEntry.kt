package com.cylanix.libs.responsiblegaming.utils

import com.cylanix.libs.loggerum.contract.LogLevel

/** Internal structure to manage logger message and appropriate level */
internal data class UmLogEntry(
    val level: LogLevel,
    val message: String,
)
