package com.cylanix.unifiedmodules.account

import androidx.annotation.Keep

/**
 *  Data class for a User
 */
@Keep
data class User(
    val userId: String,
    val firstName: String? = null,
    val lastName: String? = null,
    val fullAvatarUrl: String? = null,
    val username: String = "",
    val hasDeposited: Boolean = false,
    val email: String = "",
    val mfa: MFAData? = null,
    val dateCreated: String = "",
    val onboarding: Onboarding = Onboarding(false),
    val experience: String? = null,
    val expertLevel: String? = null,
    val expertReasons: List<ExpertReason>? = null,
    val entries: Entries? = null,
    val country: String = ""
)
