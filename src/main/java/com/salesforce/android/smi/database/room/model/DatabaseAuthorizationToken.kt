package com.salesforce.android.smi.database.room.model

/** The access token of the messaging service and the last event seen. */
data class DatabaseAuthorizationToken(
    val jwt: String,
    val refreshToken: String,
    val lastEventId: String = "0",
    val isAuthenticated: Boolean = false,
)
