package com.cylanix.unifiedmodules.responsiblegaming.domain

import androidx.annotation.Keep

/**
 * Both flags default to true, so an empty instance shows header and footer.
 */
@Keep
data class ResponsibleGamingData(
    val showHeader: Boolean = true,
    val showFooter: Boolean = true,
)
