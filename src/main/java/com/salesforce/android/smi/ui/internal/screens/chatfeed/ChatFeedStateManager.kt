/*
 * Turns five input flows (remote configuration, fallback message, conversation result, pre-chat
 * submission status and paging state) into one stream of ChatState values that decides what the
 * chat screen shows. A single combine first picks a base state from a fixed order of checks, then
 * a second check may replace a ChatFeed result using the paging state. Each resulting state is
 * passed on unchanged, and a caller-supplied action is also launched for it on the IO dispatcher.
 * The manager keeps no state between emissions apart from its logger.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed

import androidx.paging.LoadState
import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.network.data.domain.conversation.Conversation
import com.salesforce.android.smi.network.internal.dto.response.remoteconfig.RemoteConfiguration
import com.salesforce.android.smi.ui.internal.common.domain.ChatFeedPagingState
import com.salesforce.android.smi.ui.internal.common.domain.extensions.isOnlyHiddenPreChatEnabled
import com.salesforce.android.smi.ui.internal.common.domain.extensions.isTermsAndConditionsEnabled
import com.salesforce.android.smi.ui.internal.common.domain.extensions.isVisiblePreChatFormEnabled
import com.salesforce.android.smi.ui.internal.navigation.ChatFeedDestination
import com.salesforce.android.smi.ui.internal.screens.prechat.PreChatRouteShared.PreChatSubmissionStatus
import java.util.logging.Level
import java.util.logging.Logger
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * Manages and composes the ChatFeed state from a series of flows.
 */
internal class ChatFeedStateManager(
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) {

    private val logger = Logger.getLogger(TAG)

    /**
     * Builds a cold flow, so nothing runs until it is collected, and each collection sets up its
     * own combine.
     */
    fun chatFeedStateFlow(
        // Remote Config
        remoteConfigFlow: Flow<Result<RemoteConfiguration>>,

        // Fallback Messages
        fallbackMessageFlow: Flow<String?>,

        // Conversation
        conversationFlow: Flow<Result<Conversation>>,

        preChatSubmissionStatusFlow: Flow<PreChatSubmissionStatus>,
        pagingStateFlow: Flow<ChatFeedPagingState>,
        // State action is launched on the IO dispatcher for each emitted state
        stateAction: suspend (ChatState) -> Unit,
    ): Flow<ChatState> {
        // Success(conversation A) followed by Success(conversation B) is dropped, while Loading
        // followed by Success passes. The state logic below only checks which Result subtype the
        // conversation is, never its data.
        val filteredConversationFlow = conversationFlow.distinctUntilChangedBy {
            // Only re-emit when the result type changes
            it.javaClass
        }

        // combine emits nothing until every one of the five flows has emitted at least once, then
        // recomputes on each new value from any of them.
        val combineFlow = combine(
            remoteConfigFlow,
            fallbackMessageFlow,
            filteredConversationFlow,

            preChatSubmissionStatusFlow,

            pagingStateFlow,
        ) { remoteConfiguration, fallbackMessage, conversation, preChatSubmissionStatus, pagingState ->
            logger.log(Level.INFO, "${remoteConfiguration.javaClass.simpleName}<RemoteConfiguration>" + (remoteConfiguration as? Result.Error)?.let { ": ${it.exception.message}" }.orEmpty())
            logger.log(Level.INFO, "${conversation.javaClass.simpleName}<Conversation>" + (conversation as? Result.Error)?.let { ": ${it.exception.message}" }.orEmpty())
            // The branches are checked top to bottom, so their order sets precedence. Either
            // source loading wins over everything, and a non-null fallback message wins over any
            // configuration or conversation result.
            val computedState = when {
                remoteConfiguration is Result.Loading -> {
                    logger.log(Level.INFO, "Remote Configuration loading")
                    ChatState.Loading
                }
                conversation is Result.Loading -> {
                    logger.log(Level.INFO, "Display loading screen while we attempt to fetch the conversation")
                    ChatState.Loading
                }
                fallbackMessage != null -> {
                    logger.log(Level.INFO, "FallbackMessage is enabled $fallbackMessage")
                    ChatState.FallbackMessage
                }
                // With no usable remote configuration the pre-chat checks below cannot run, so the
                // feed opens even when no conversation exists yet.
                remoteConfiguration is Result.Empty || remoteConfiguration is Result.Error -> {
                    logger.log(Level.INFO, "Remote Configuration missing or failed")
                    ChatState.ChatFeed
                }
                // Reached only when the configuration is Success, so an existing conversation
                // skips pre-chat and terms whatever their settings.
                conversation is Result.Success -> {
                    logger.log(Level.INFO, "Conversation exists. Proceed to the chat feed")
                    ChatState.ChatFeed
                }
                // No conversation yet and a visible pre-chat or terms and conditions must be shown.
                preChatSubmissionStatus == PreChatSubmissionStatus.Unsubmitted && remoteConfiguration is Result.Success && (remoteConfiguration.data.isTermsAndConditionsEnabled() || remoteConfiguration.data.isVisiblePreChatFormEnabled()) -> {
                    logger.log(Level.INFO, "Conversation missing and remote configuration should load pre-chat.")
                    ChatState.PreChat
                }
                // Only hidden pre-chat: treated as already submitted.
                preChatSubmissionStatus == PreChatSubmissionStatus.Unsubmitted && remoteConfiguration is Result.Success && remoteConfiguration.data.isOnlyHiddenPreChatEnabled() -> {
                    logger.log(Level.INFO, "Only Hidden pre-chat is enabled.")
                    ChatState.PreChatSubmitted
                }
                // A Submitted status with no conversation yet leads to PreChatSubmitted whether or
                // not any pre-chat form is enabled in the configuration.
                preChatSubmissionStatus == PreChatSubmissionStatus.Submitted && remoteConfiguration is Result.Success -> {
                    logger.log(Level.INFO, "Pre-Chat was submitted and no existing conversation found.")
                    ChatState.PreChatSubmitted
                }
                else -> {
                    // Reached, for example, when the conversation is Empty or Error, the status is
                    // Unsubmitted and the configuration enables neither visible pre-chat, terms
                    // nor only hidden pre-chat.
                    logger.log(Level.INFO, "Otherwise, open chat feed")
                    ChatState.ChatFeed
                }
            }
            logger.log(Level.INFO, "Post computeState $computedState")
            // Intercepting ChatFeed based on the paging state.
            when {
                // Only a ChatFeed base state can be overridden here. For example, ChatFeed with
                // refreshState Loading becomes Loading, and this check comes before the
                // mid-session checks.
                computedState == ChatFeedStateManager.ChatState.ChatFeed && pagingState.refreshState == LoadState.Loading -> {
                    logger.log(Level.INFO, "Launching ChatFeed. Paging refresh state loading")
                    ChatState.Loading
                }
                // When mid-session pre-chat is required, the submission status picks between the
                // submitted and required states. Any other status leaves ChatFeed as it is.
                computedState == ChatFeedStateManager.ChatState.ChatFeed && pagingState.isMidSessionPreChatRequired && preChatSubmissionStatus == PreChatSubmissionStatus.Submitted -> {
                    logger.log(Level.INFO, "Mid-session pre-chat submitted")
                    ChatState.MidSessionPreChatSubmitted
                }
                computedState == ChatFeedStateManager.ChatState.ChatFeed && pagingState.isMidSessionPreChatRequired && preChatSubmissionStatus == PreChatSubmissionStatus.Unsubmitted -> {
                    logger.log(Level.INFO, "Mid-session pre-chat required")
                    ChatState.MidSessionPreChatRequired
                }
                else -> computedState
            }
        }

        /**
         * Launches the state action in the background and passes each state on unchanged.
         */
        return combineFlow.map { state ->
            CoroutineScope(ioDispatcher).launch {
                // Every state gets a new CoroutineScope with its own launch. Actions for
                // successive states can therefore overlap on IO threads, and they are not
                // cancelled when the collector stops.
                logger.log(Level.INFO, "Launch state action: $state")
                stateAction(state)
            }
            // Returned at once, without waiting for the launched action to finish.
            state
        }
    }

    /**
     * The current state of the ChatFeed
     */
    enum class ChatState(val destination: ChatFeedDestination = ChatFeedDestination.ChatFeed(null)) {
        Loading,
        FallbackMessage,
        PreChat(destination = ChatFeedDestination.PreChat()),
        PreChatSubmitted,
        MidSessionPreChatRequired,
        MidSessionPreChatSubmitted,
        ChatFeed
    }

    companion object {
        /**
         * The fully qualified class name, used as the logger name.
         */
        private val TAG = ChatFeedStateManager::class.java.name
    }
}
