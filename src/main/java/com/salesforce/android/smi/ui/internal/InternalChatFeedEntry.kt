package com.salesforce.android.smi.ui.internal

import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntry
import com.salesforce.android.smi.ui.ChatFeedEntry

/**
 * A conversation entry as the chat feed shows it: composed by a participant (grouped with its neighbours), automated
 * (a system or routing event), or ignored (not shown). Each is a [ChatFeedEntry.ConversationEntryModel].
 */
sealed interface InternalChatFeedEntry : ChatFeedEntry {
    class ComposedEntryModel(entry: ConversationEntry) : ChatFeedEntry.ConversationEntryModel(entry), InternalChatFeedEntry

    class AutomatedEntryModel(entry: ConversationEntry) : ChatFeedEntry.ConversationEntryModel(entry), InternalChatFeedEntry

    class IgnoredEntryModel(entry: ConversationEntry) : ChatFeedEntry.ConversationEntryModel(entry), InternalChatFeedEntry
}
