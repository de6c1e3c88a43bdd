/*
 * Picks the pre-chat fields for a conversation, then saves the conversation with its participants
 * through the client's conversation store and returns what the store gives back. The fields come
 * from the remote configuration when one is present.
 */
package com.salesforce.android.smi.core.internal.data.repository

import com.salesforce.android.smi.core.internal.InternalCoreClient
import com.salesforce.android.smi.network.data.domain.conversation.Conversation
import com.salesforce.android.smi.network.data.domain.participant.CoreParticipant
import com.salesforce.android.smi.network.data.domain.prechat.PreChatField
import com.salesforce.android.smi.network.internal.dto.response.remoteconfig.RemoteConfiguration
import java.util.UUID

private suspend fun InternalCoreClient.saveConversation(
    remoteConfiguration: RemoteConfiguration?,
    preChatFields: List<PreChatField>,
    hiddenPreChatFields: List<PreChatField>,
    conversationId: UUID,
    participants: List<CoreParticipant>
): Conversation {
    // Without a remote configuration, the given pre-chat fields are combined instead
    val combinedFields = if (remoteConfiguration == null) {
        preChatFields.getCombinedPreChatFields(hiddenPreChatFields)
    } else {
        // When a configuration is present, the preChatFields and hiddenPreChatFields arguments are
        // ignored.
        remoteConfiguration.getCombinedPreChatFields()
    }
    // The terms and conditions are null whenever remoteConfiguration is null.
    return conversationStore.save(
        conversationId,
        participants,
        combinedFields,
        remoteConfiguration?.termsAndConditions
    )
}
