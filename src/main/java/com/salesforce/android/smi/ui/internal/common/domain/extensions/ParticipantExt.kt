/*
 * Joins participants' display names with commas and no spaces, so "A" and "B" give "A,B". Also
 * gives the entry's sender under the name the entry was sent with.
 */
package com.salesforce.android.smi.ui.internal.common.domain.extensions

import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntry
import com.salesforce.android.smi.network.data.domain.participant.CoreParticipant
import com.salesforce.android.smi.network.data.domain.participant.Participant

internal fun List<Participant>.defaultJoinToString(): String {
    return joinToString(separator = ",") { it.displayName }
}

/** The entry's sender under the name that the entry was sent with. */
internal val ConversationEntry.senderWithDisplayName: Participant
    get() = (sender as? CoreParticipant)?.copy(displayName = senderDisplayName) ?: sender
