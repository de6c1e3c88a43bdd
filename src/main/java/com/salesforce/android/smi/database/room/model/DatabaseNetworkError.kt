package com.salesforce.android.smi.database.room.model

/** Why an entry failed to send (embedded in the entry row). */
data class DatabaseNetworkError(
    val errorMessage: String?,
    val errorCode: Int?,
)
