package com.salesforce.android.smi.database.room.model

/** A participant of conversations, by subject. */
data class DatabaseParticipant(
    val subject: String,
    val isLocal: Boolean,
    val app: String?,
    val role: String?,
    val context: String?,
    val displayName: String = "User",
)
