package com.salesforce.android.smi.ui

import com.salesforce.android.smi.core.Configuration
import com.salesforce.android.smi.core.CoreConfiguration
import com.salesforce.android.smi.network.internal.dto.response.remoteconfig.TranscriptConfiguration
import java.util.UUID

/** The chat screens' configuration: the core client's, the conversation they show and what the screens offer. */
data class UIConfiguration(
    val coreConfiguration: CoreConfiguration,
    val conversationId: UUID,
    val transcriptConfiguration: TranscriptConfiguration = TranscriptConfiguration(),
    val agentConfiguration: AgentConfiguration = AgentConfiguration(),
    val attachmentConfiguration: AttachmentConfiguration = AttachmentConfiguration(),
    val conversationOptionsConfiguration: ConversationOptionsConfiguration = ConversationOptionsConfiguration(),
    val createConversationOnSubmit: Boolean = true,
    val urlDisplayMode: UrlDisplayMode = UrlDisplayMode.InlineBrowser,
) : Configuration by coreConfiguration

/** Whether the feed shows the agent's or bot's progress while it answers. */
data class AgentConfiguration(val useProgressIndicators: Boolean = true)

/** Whether the user may send attachments to the agent. */
data class AttachmentConfiguration(val endUserToAgent: Boolean = true)

/** Whether the conversation options offer ending the chat. */
data class ConversationOptionsConfiguration(val allowEndChat: Boolean = true)

/** Where a link in a message opens. */
enum class UrlDisplayMode { ExternalBrowser, InlineBrowser }
