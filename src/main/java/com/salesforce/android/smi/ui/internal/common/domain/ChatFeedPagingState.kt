package com.salesforce.android.smi.ui.internal.common.domain

import androidx.paging.ItemSnapshotList
import androidx.paging.LoadState
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntry
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntryStatus
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.NetworkError
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.attachment.FileAsset
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.StaticContentFormat
import com.salesforce.android.smi.ui.ChatFeedEntry
import com.salesforce.android.smi.ui.internal.common.domain.extensions.getMessageContent

/**
 * What the chat feed's paged list holds now: its load states and the entries loaded (newest first).
 */
internal data class ChatFeedPagingState(
    val refreshState: LoadState? = null,
    val appendState: LoadState? = null,
    val itemSnapshotList: ItemSnapshotList<ChatFeedEntry>? = null,
) {
    private val conversationEntries: List<ConversationEntry>
        get() = itemSnapshotList?.items?.filterIsInstance<ConversationEntry>() ?: emptyList()

    /** The newest outbound entry that the server refused until pre-chat is answered (HTTP 417). */
    val midSessionErrorEntry: ConversationEntry?
        get() = conversationEntries.firstOrNull {
            it.sender.isLocal && it.status == ConversationEntryStatus.Error && it.error is NetworkError.ExpectationFailedError
        }

    val isMidSessionPreChatRequired: Boolean
        get() = midSessionErrorEntry != null

    /** The files of the loaded attachment messages, oldest first (the attachment viewer pages through them). */
    val fileAssets: List<FileAsset>?
        get() = itemSnapshotList?.let {
            conversationEntries.reversed().flatMap { entry ->
                (entry.getMessageContent() as? StaticContentFormat.AttachmentsFormat)?.attachments ?: emptyList()
            }
        }

    fun getEntryById(entryId: String): ChatFeedEntry.ConversationEntryModel? =
        itemSnapshotList?.items?.filterIsInstance<ChatFeedEntry.ConversationEntryModel>()?.firstOrNull { it.entryId == entryId }
}
