package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.event.entries

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.event.ParticipantChangedOperation
import com.salesforce.android.smi.network.data.domain.participant.CoreParticipant

/** One participant who joined or left. */
data class ParticipantChangedEntry(
    val operation: ParticipantChangedOperation,
    val participant: CoreParticipant,
    val displayName: String,
)
