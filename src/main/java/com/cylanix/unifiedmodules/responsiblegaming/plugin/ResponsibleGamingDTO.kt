/*
 * Holds the header and footer visibility flags decoded from a bridge call.
 */
package com.cylanix.unifiedmodules.responsiblegaming.plugin

import androidx.annotation.Keep

@Keep
data class ResponsibleGamingDTO(
    val showHeader: Boolean,
    val showFooter: Boolean
)
