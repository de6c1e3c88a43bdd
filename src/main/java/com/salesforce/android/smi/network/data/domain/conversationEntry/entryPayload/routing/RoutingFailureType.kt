/*
 * Lists routing failure kinds, each with a string value equal to its constant name.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.routing

enum class RoutingFailureType(val value: String) {
    None("None"),
    Unknown("Unknown"),
    SubmissionError("SubmissionError"),
    RoutingError("RoutingError"),
    Cancelled("Cancelled");
}
