package com.salesforce.android.smi.ui.internal.screens.chatfeed

import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.network.data.domain.conversation.Conversation
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.attachment.FileAsset
import com.salesforce.android.smi.ui.internal.screens.form.FormRouteShared
import com.salesforce.android.smi.ui.internal.screens.options.ConversationOptionsRouteShared
import com.salesforce.android.smi.ui.internal.screens.prechat.PreChatRouteShared
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * What the chat feed's view model shares with the screens that the feed opens (pre-chat, options, form and the
 * attachment viewer), so that they read and change one conversation state.
 */
internal interface ChatFeedSharedViewModel : PreChatRouteShared, ConversationOptionsRouteShared, FormRouteShared {
    override val conversation: StateFlow<Result<Conversation>>

    /** The files of the loaded attachment messages, which the attachment viewer pages through. */
    val attachments: Flow<List<FileAsset>>
}
