package com.cylanix.unifiedmodules.account.plugin

import androidx.annotation.Keep

/**
 * Data Transfer Object for the Entries information.
 */
@Keep
data class Entries(
    val live: EntrySummary?,
    val upcoming: EntrySummary?
)
