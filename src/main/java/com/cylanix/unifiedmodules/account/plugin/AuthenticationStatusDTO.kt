package com.cylanix.unifiedmodules.account.plugin

import androidx.annotation.Keep

/**
 * Data Transfer Object for the Authentication Status.
 */
@Keep
data class AuthenticationStatusDTO(
    val authenticationStatus: String
)
