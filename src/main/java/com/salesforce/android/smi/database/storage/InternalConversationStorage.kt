package com.salesforce.android.smi.database.storage

import android.content.Context
import com.salesforce.android.smi.database.ConversationEntryStore
import com.salesforce.android.smi.database.ConversationStorage
import com.salesforce.android.smi.database.ConversationStore

/** The conversation store of the deployment [developerName] of [organizationId], and the entry store over it. */
internal class InternalConversationStorage(context: Context, organizationId: String, developerName: String) : ConversationStorage {
    override val conversationStore: ConversationStore = InternalConversationStore.create(context, organizationId, developerName)
    override val conversationEntryStore: ConversationEntryStore = InternalConversationEntryStore.create(context, conversationStore)
}
