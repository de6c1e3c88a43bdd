package com.cylanix.unifiedmodules.account.plugin

import androidx.annotation.Keep

/**
 * Data Transfer Object for the Onboarding data.
 */
@Keep
data class Onboarding(
    val active: Boolean
)
