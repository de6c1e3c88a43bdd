/*
 * Holds a wait-time request flag and seconds; omitted fields default to false and 0.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.routing

data class EstimatedWaitTime(
    val isEWTRequested: Boolean? = false,
    val estimatedWaitTimeInSeconds: Int? = 0,
)
