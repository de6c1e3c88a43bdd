/*
 * Starts lifecycle tracking, then, if a ChatSessionManager exists, settles the conversation id and
 * opens that conversation. A supplied id replaces and persists the manager's id, while null keeps
 * the current one. Opening is launched on the manager's coroutine scope, so this function returns
 * before it finishes.
 */
package app.chat

import android.app.Application
import app.garlatia.ChatSessionManager
import app.session2.openConversation
import com.cylanix.coremodules.config.CoreConfig
import com.cylanix.libs.salesforcelibrary.GarlaTia
import java.util.UUID
import kotlinx.coroutines.launch
import lifecycle.ChatLifecycleManager
import logging.AppLogger

/**
 * Starts the lifecycle tracking, applies the given conversation id if any and opens the conversation.
 */
suspend fun GarlaTia.startChatSession(conversationId: String?) {
    (lifecycleManager as ChatLifecycleManager?)?.start(
        requireContext.applicationContext as Application
    )

    (garlaTiaManager as ChatSessionManager?)?.run {
        // Checked first, so a missing context throws before any id is replaced or saved.
        val appContext =
            (dependencies.configHolder.value as CoreConfig).context
                ?: throw IllegalArgumentException("CoreConfig context is not set")

        if (conversationId != null) {
            // A malformed id string makes UUID.fromString throw, leaving the stored id untouched.
            this.conversationId = UUID.fromString(conversationId)
            AppLogger.d("currentConversationId updated: %s", this.conversationId)
            conversationRepository.saveConversationId(this.conversationId)
            AppLogger.d("Using provided conversationId=%s", this.conversationId)
        } else {
            AppLogger.d("Using existing conversationId=%s", this.conversationId)
        }

        coroutineScope.launch {
            this@run.openConversation(
                appContext
            )
        }
    }
}
