package com.cylanix.unifiedmodules.account.plugin

import androidx.annotation.Keep

/**
 * Data Transfer Object for the summary of the entries.
 */
@Keep
data class EntrySummary(
    val count: Int,
    val prizeTotal: Double,
    val stakeTotal: Double
)
