package com.salesforce.android.smi.database.room.model.partialEntities

/** The last event id of the authorization row. */
data class AuthorizationLastEventIdUpdate(
    val isAuthenticated: Boolean,
    val lastEventId: String,
)
