package com.cylanix.unifiedmodules.account.plugin

import androidx.annotation.Keep

/**
 * Data Transfer Object for the Account and its associated User.
 */
@Keep
data class AccountUserDTO(
    val country: String,
    val dateCreated: String,
    val email: String,
    val entries: Entries,
    val experience: String?,
    val firstName: String?,
    val hasDeposited: Boolean,
    val lastName: String?,
    val mfa: MFAData?,
    val onboarding: Onboarding,
    val userId: String,
    val username: String
)
