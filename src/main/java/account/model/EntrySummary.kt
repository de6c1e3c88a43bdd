package account.model

import java.math.BigDecimal

/** A wrapper for the summary information about player entries. */
data class EntrySummary(val count: Int, val prizeTotal: BigDecimal, val stakeTotal: BigDecimal)
