package com.salesforce.android.smi.network.internal.dto.response.remoteconfig

/** Whether the user may download the conversation's transcript, and whether its links are made clickable. */
data class TranscriptConfiguration(
    val allowTranscriptDownload: Boolean = true,
    val autocompleteHyperlinks: Boolean = true,
)
