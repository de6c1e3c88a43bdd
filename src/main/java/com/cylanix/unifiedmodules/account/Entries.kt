/*
 * Groups the upcoming and live entry summaries into one value.
 */
package com.cylanix.unifiedmodules.account

import androidx.annotation.Keep

@Keep
data class Entries(
    val upcoming: EntrySummary,
    val live: EntrySummary,
)
