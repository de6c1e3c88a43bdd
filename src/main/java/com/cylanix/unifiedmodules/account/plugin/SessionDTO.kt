package com.cylanix.unifiedmodules.account.plugin

import androidx.annotation.Keep
import java.util.Date

/**
 * Data Transfer Object for the User's Session.
 */
@Keep
data class SessionDTO(
    val sessionId: String,
    val token: String,
    val expires: Date,
    val created: Date
)
