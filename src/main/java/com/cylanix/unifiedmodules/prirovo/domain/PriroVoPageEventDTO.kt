/*
 * Holds one page identifier. @Keep stops shrinkers from removing or renaming the class or field.
 */
package com.cylanix.unifiedmodules.prirovo.domain

import androidx.annotation.Keep

@Keep
data class PriroVoPageEventDTO(
    val pageId: String,
)
