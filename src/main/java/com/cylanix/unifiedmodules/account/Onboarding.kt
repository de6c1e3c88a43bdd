/*
 * Wraps a single active flag, and @Keep stops shrinking from removing it.
 */
package com.cylanix.unifiedmodules.account

import androidx.annotation.Keep

@Keep
data class Onboarding(
    val active: Boolean,
)
