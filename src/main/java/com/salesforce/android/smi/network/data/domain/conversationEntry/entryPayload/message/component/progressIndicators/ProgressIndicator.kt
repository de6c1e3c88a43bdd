package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.progressIndicators

data class ProgressIndicator(val indicatorType: String, val indicatorText: String? = null)
