package com.salesforce.android.smi.network.data.domain.auth

/** The messaging service's access token for this device, its refresh token and the last event seen with it. */
data class Auth(
    val jwt: String,
    val refreshToken: String,
    val lastEventId: String = "0",
    val isAuthenticated: Boolean = false,
)
