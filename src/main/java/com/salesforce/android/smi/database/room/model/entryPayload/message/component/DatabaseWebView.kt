package com.salesforce.android.smi.database.room.model.entryPayload.message.component

import android.net.Uri

/** The web view of a message. */
data class DatabaseWebView(
    val id: String,
    val title: String,
    val uri: Uri?,
    val queryParams: Map<String, String?>,
    val pathParams: Map<String, String?>,
    val parentEntryId: String,
    val formattedUri: Uri?,
)
