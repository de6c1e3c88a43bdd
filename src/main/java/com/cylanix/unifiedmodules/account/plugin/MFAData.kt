package com.cylanix.unifiedmodules.account.plugin

import androidx.annotation.Keep

/**
 * Data Transfer Object for the Multi-Factor Authentication data.
 */
@Keep
data class MFAData(
    val enabled: Boolean,
    val mandatory: Boolean
)
