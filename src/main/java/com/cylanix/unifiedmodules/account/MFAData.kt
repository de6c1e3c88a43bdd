/*
 * Holds two MFA flags, enabled and mandatory, kept under code shrinking.
 */
package com.cylanix.unifiedmodules.account

import androidx.annotation.Keep

@Keep
data class MFAData(
    val enabled: Boolean,
    val mandatory: Boolean,
)
