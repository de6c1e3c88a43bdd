package com.salesforce.android.smi.network.data.domain.participant

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem

/** A member of a conversation: the end user, an agent, a bot or the system. */
interface Participant {
    val subject: String
    val isLocal: Boolean
    val app: String?
    val roleType: ParticipantRoleType
    val context: String?
    val displayName: String
    val clientMenu: List<OptionItem>

    /** The end user of this device. */
    val isCurrentUser: Boolean get() = isLocal
}
