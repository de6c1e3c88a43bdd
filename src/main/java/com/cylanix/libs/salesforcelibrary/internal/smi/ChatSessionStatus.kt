package com.cylanix.libs.salesforcelibrary.internal.smi

import app.salesforce.chat.ChatSessionStatusCompanion

/**
 * State of the chat session: none yet, waiting for an agent, active, or ended.
 */
enum class ChatSessionStatus {
    None,
    Waiting,
    Active,
    Ended,
    ;

    companion object : ChatSessionStatusCompanion
}
