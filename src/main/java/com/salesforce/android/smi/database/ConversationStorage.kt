package com.salesforce.android.smi.database

/** The stores of one deployment's conversations and their entries. */
interface ConversationStorage {
    val conversationStore: ConversationStore
    val conversationEntryStore: ConversationEntryStore
}
