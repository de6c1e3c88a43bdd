package com.cylanix.unifiedmodules.account.plugin

import androidx.annotation.Keep

/**
 * Data Transfer Object for the Session Event.
 */
@Keep
data class SessionEventDTO(
    val session: SessionDTO?
)
