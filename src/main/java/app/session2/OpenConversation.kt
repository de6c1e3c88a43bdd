package app.session2

import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import app.garlatia.ChatSessionManager
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import logging.AppLogger
import com.cylanix.libs.salesforcelibrary.internal.smi.ChatSessionStatus

/**
 * Obtains the chat session, opens its conversation screen and follows its session state, ending the chat once the
 * session has ended (the body of [OpenConversationLambda]).
 */
suspend fun ChatSessionManager.openConversation(context: Context) {
    chatSession = getOrCreateChatSession(context)
    val session = chatSession ?: return
    AppLogger.i("Opening a UIClient")
    val intent = session.uiClient.createOpenConversationIntent(context)
    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
    context.startActivity(intent, ActivityOptions.makeCustomAnimation(context, 2130772031, 2130772032).toBundle())

    sessionStateJob?.cancel()
    AppLogger.d("Starting state collection for conversationId=%s", session.conversationClient.conversationId)
    sessionStateJob = stateFlowProvider.messagingStateFlow(session.conversationClient)
        .onEach { sessionStatusFlow.value = it }
        .distinctUntilChangedBy { it.status }
        .filter { it.status == ChatSessionStatus.Ended }
        .onEach { AppLogger.i("Session ended, invoking endChat()"); endChat() }
        .catch { AppLogger.e(it, "Error in session state collection") }
        .launchIn(coroutineScope)
}
