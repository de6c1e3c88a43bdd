/*
 * Coroutine body that obtains or creates the chat session, stores it on owner, opens the
 * conversation screen with a custom animation and starts collecting the conversation's messaging
 * state in owner.coroutineScope. It runs in two phases keyed by label: phase 0 calls
 * getOrCreateChatSession, and phase 1 resumes with its result if that call suspended. The
 * collection chains MessagingStateLambda, EndChatLambda and ErrorLogLambda, and its job replaces
 * owner.sessionStateJob.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.session2

import android.app.ActivityOptions
import android.content.Context
import app.salesforce.chat.ChatSession
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import logging.AppLogger
import messaging.state.SessionState
import app.garlatia.ChatSessionManager

/**
 * Obtains the chat session, opens its conversation screen and starts collecting
 * the messaging session state of its conversation.
 */
class OpenConversationLambda(
    val owner: ChatSessionManager,
    val context: Context,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    var session: ChatSessionManager? = null
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val manager: ChatSessionManager
        val created: Any?
        when (label) {
            0 -> {
                result.throwOnFailure()
                manager = owner
                // Keeps the manager in a field so that phase 1 can recover it after the
                // suspension.
                session = manager
                label = 1
                created = ChatSessionManager.getOrCreateChatSession(manager, context, this)
                // For example, if getOrCreateChatSession suspends, this returns
                // COROUTINE_SUSPENDED with label 1, and the later resume reads the session from
                // result.value.
                if (created === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            1 -> {
                manager = session!!
                result.throwOnFailure()
                created = result.value
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // A null result leaves chatSession null, and both blocks below are then skipped.
        manager.chatSession = created as ChatSession?
        val chatSession2 = owner.chatSession
        if (chatSession2 != null) {
            val context = context
            AppLogger.i("Opening a UIClient")
            // These values come from the uiConfiguration of the same session whose uiClient builds
            // the intent.
            val uiConfig = chatSession2.uiConfiguration
            AppLogger.i("organizationId: " + uiConfig.organizationId)
            AppLogger.i("url: " + uiConfig.serviceAPI)
            AppLogger.i("developerName: " + uiConfig.developerName)
            AppLogger.i("conversationId: " + uiConfig.conversationId)
            val intent = chatSession2.uiClient.createOpenConversationIntent(context)
            intent.flags = 0x10000000
            context.startActivity(
                intent,
                ActivityOptions.makeCustomAnimation(
                    context,
                    2130772031,
                    2130772032
                ).toBundle()
            )
        }
        // Re-reads owner.chatSession instead of reusing chatSession2; without a conversation
        // client, no state collection starts.
        val chatSession3 = owner.chatSession
        if (chatSession3 != null) {
            val conversationClient = chatSession3.conversationClient
            if (conversationClient != null) {
                // Cancels any earlier collection so that it stops before its job is replaced
                // below.
                owner.sessionStateJob?.cancel(null)
                AppLogger.d(
                    "Starting state collection for conversationId=%s",
                    conversationClient.conversationId
                )
                // Ends the chat once the collected session state reports the end of the session.
                owner.sessionStateJob = owner.stateFlowProvider.messagingStateFlow(conversationClient)
                    .onEach(MessagingStateLambda(owner, null) as suspend (SessionState) -> Unit)
                    .distinctUntilChangedBy { it.status }
                    .filter { it.isEnded }
                    .onEach(EndChatLambda(owner, null) as suspend (SessionState) -> Unit)
                    .catch(ErrorLogLambda(3, null) as suspend FlowCollector<SessionState>.(Throwable) -> Unit)
                    .launchIn(owner.coroutineScope)
            }
        }
        return Unit
    }

    /**
     * Copies owner and context into a new instance whose label starts at 0.
     */
    public override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return OpenConversationLambda(owner, context, completion as Continuation<Any?>)
    }

    /**
     * Builds a new instance directly, ignoring scope, and starts it at label 0 with a success
     * value.
     */
    override fun invoke(scope: Any?, completion: Any?): Any? {
        return OpenConversationLambda(owner, context, completion as Continuation<Any?>).invokeSuspend(
            Result.success(Unit)
        )
    }
}
