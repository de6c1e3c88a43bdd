package com.salesforce.android.smi.network.data.domain.participant

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem

data class CoreParticipant(
    override val subject: String,
    override val isLocal: Boolean,
    override val app: String? = null,
    override val roleType: ParticipantRoleType = ParticipantRoleType.Unknown,
    override val context: String? = null,
    override val displayName: String = "User",
    override val clientMenu: List<OptionItem> = emptyList(),
) : Participant
