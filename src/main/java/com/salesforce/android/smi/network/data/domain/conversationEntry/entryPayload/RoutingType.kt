/*
 * Names the kinds of routing, each carrying its string value.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload

enum class RoutingType(val value: String) {
	Initial("Initial"),
	Transfer("Transfer"),
	Conference("Conference"),
	Unknown("Unknown"),
}
