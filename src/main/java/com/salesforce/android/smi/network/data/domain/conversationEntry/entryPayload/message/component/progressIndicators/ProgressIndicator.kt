package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.progressIndicators

data class ProgressIndicator(val indicatorType: String, val progressMessage: ProgressMessage? = null)

/** The text that an agent or bot shows while it works on an answer. */
data class ProgressMessage(val text: String?)
