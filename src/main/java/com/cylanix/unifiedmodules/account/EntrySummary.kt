/*
 * Holds an entry count plus prize and stake totals as BigDecimal.
 */
package com.cylanix.unifiedmodules.account

import androidx.annotation.Keep
import java.math.BigDecimal

@Keep
data class EntrySummary(
    val count: Int,
    val prizeTotal: BigDecimal,
    val stakeTotal: BigDecimal,
)
