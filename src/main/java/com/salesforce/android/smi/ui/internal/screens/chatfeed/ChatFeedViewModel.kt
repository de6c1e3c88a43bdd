/*
 * Exposes core and conversation client data to the chat feed UI as eagerly started state flows,
 * and forwards user actions (messages, attachments, replies, forms, typing, read receipts) to the
 * conversation client on viewModelScope. The UI pushes its paging snapshot in through
 * updatePagingItems, and that snapshot then drives attachments, the progress indicator, entry
 * lookup and the chat state machine. The state manager combines remote configuration, fallback
 * message, conversation, pre-chat status and paging state into loadingStateResult, and calls back
 * into executeLoadingAction for the loading work of each state. Successful sends update
 * lastOutboundEntry, which keeps the newest entry by timestamp, while start and stop open and
 * close the core client stream.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed

import android.content.Context
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.common.api.data
import com.salesforce.android.smi.core.ConversationClient
import com.salesforce.android.smi.core.CoreClient
import com.salesforce.android.smi.network.data.domain.conversation.Conversation
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntry
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntryStatus
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.EntryPayload.MessagePayload
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.Message
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.attachment.FileAsset
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem
import com.salesforce.android.smi.network.internal.dto.response.remoteconfig.RemoteConfiguration
import com.salesforce.android.smi.ui.ChatFeedEntry
import com.salesforce.android.smi.ui.ChatFeedEntry.ConversationEntryModel
import com.salesforce.android.smi.ui.internal.InternalChatFeedEntry.AutomatedEntryModel
import com.salesforce.android.smi.ui.internal.InternalChatFeedEntry.ComposedEntryModel
import com.salesforce.android.smi.ui.internal.SMIGlobalState
import com.salesforce.android.smi.ui.internal.common.domain.ChatFeedPagingState
import com.salesforce.android.smi.ui.internal.common.domain.NetworkIndicatorManager
import com.salesforce.android.smi.ui.internal.common.domain.extensions.asChatFeedEntry
import com.salesforce.android.smi.ui.internal.common.domain.extensions.conversationEntriesPagingData
import com.salesforce.android.smi.ui.internal.common.domain.extensions.isOnlyHiddenPreChatEnabled
import com.salesforce.android.smi.ui.internal.common.domain.extensions.isWithinBusinessHours
import com.salesforce.android.smi.ui.internal.common.domain.extensions.message
import com.salesforce.android.smi.ui.internal.common.domain.extensions.mutableStateIn
import com.salesforce.android.smi.ui.internal.common.domain.extensions.networkIndicatorState
import com.salesforce.android.smi.ui.internal.common.domain.extensions.openedTimestamp
import com.salesforce.android.smi.ui.internal.common.domain.extensions.progressIndicator
import com.salesforce.android.smi.ui.internal.common.domain.extensions.remoteConfiguration
import com.salesforce.android.smi.ui.internal.common.domain.extensions.throttled
import com.salesforce.android.smi.ui.internal.navigation.ChatFeedDestination
import com.salesforce.android.smi.ui.internal.screens.chatfeed.ChatFeedStateManager.ChatState
import com.salesforce.android.smi.ui.internal.screens.prechat.PreChatRouteShared.PreChatSubmissionStatus
import java.util.logging.Level
import java.util.logging.Logger
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * Manages and provides UI state to the chat feed. Fetches Mobile SDK service data to generate the
 * UI state flows that chat feed composables use to populate chat feed views.
 * Also responsible for performing chat interactions requested from user inputs to the chat feed.
 */
internal class ChatFeedViewModel(
    globalState: SMIGlobalState,
    private val coreClient: CoreClient = globalState.coreClient,
    internal val conversationClient: ConversationClient = globalState.conversationClient,
    private val onNavigate: (ChatFeedDestination) -> Unit = { destination ->
        globalState.navigate(destination)
    },
    chatFeedStateManager: ChatFeedStateManager = ChatFeedStateManager(),
) : ViewModel(), ChatFeedSharedViewModel {
    internal val logger: Logger = Logger.getLogger(TAG)

    // Read once at construction and used only in the PreChatSubmitted branch to decide whether
    // submitting the configuration also creates the conversation.
    private val createConversationOnSubmit = globalState.uiConfiguration.createConversationOnSubmit
    private val _conversation: Flow<Result<Conversation>> = conversationClient.conversation

    val openedTimestamp = conversationClient.openedTimestamp
    // Kept mutable so updateRemoteConfiguration can overwrite it with the upstream's final value,
    // and it starts as Loading.
    private val _remoteConfiguration = coreClient.remoteConfiguration
        .mutableStateIn(viewModelScope, Result.Loading)

    // Started eagerly so that .value is current when executeLoadingAction and onMidSessionStart
    // read it synchronously.
    override val remoteConfiguration = _remoteConfiguration.stateIn(viewModelScope, SharingStarted.Eagerly, Result.Loading)

    private val _preChatSubmissionStatus = MutableStateFlow(PreChatSubmissionStatus.Unsubmitted)
    override val preChatSubmissionStatus = _preChatSubmissionStatus.asStateFlow()

    // Emits UNKNOWN_ERROR only for a successful configuration with fallback enabled; false values
    // are filtered out, so a later configuration without fallback does not emit null here.
    private val _fallbackMessage = remoteConfiguration
        .filterIsInstance<Result.Success<RemoteConfiguration>>()
        .map { it.data.isFallbackEnabled() }
        .filter { it }
        .map { UNKNOWN_ERROR }
        .mutableStateIn(viewModelScope, null)

    val fallbackMessage = _fallbackMessage.asStateFlow()

    override val conversation = _conversation.stateIn(viewModelScope, SharingStarted.Eagerly, Result.Loading)

    // Holds the latest paging snapshot pushed by the UI, with a default ChatFeedPagingState until
    // the first push.
    private val _pagedItems = MutableStateFlow(ChatFeedPagingState())
    override val pagedItems = _pagedItems.asStateFlow()

    val networkIndicatorState = coreClient.networkIndicatorState(viewModelScope)
        .stateIn(viewModelScope, SharingStarted.Eagerly, NetworkIndicatorManager.NetworkIndicatorState.None)

    // Starts as true, so the feed behaves as within business hours until the first computed value
    // arrives.
    val isWithinBusinessHours = coreClient
        .isWithinBusinessHours(openedTimestamp)
        .stateIn(viewModelScope, SharingStarted.Eagerly, initialValue = true)

    // The paging value is discarded, so the combine only re-emits the latest indicator whenever
    // paging state changes; stateIn still drops values equal to the current one.
    val progressIndicator = conversationClient
        .progressIndicator(viewModelScope)
        .combine(pagedItems) { progressIndicator, _ -> progressIndicator }
        .stateIn(viewModelScope, SharingStarted.Eagerly, initialValue = null)

    val conversationEntriesPagingData = conversationClient.conversationEntriesPagingData(conversation)

    // Falls back to 0 while loading, on an error, or when the conversation data is null.
    val unreadMessageCount = _conversation
        .map { result -> result.data?.unreadMessageCount ?: 0 }
        .stateIn(viewModelScope, SharingStarted.Eagerly, 0)

    // Maps a null fileAssets list to an empty list, so collectors never see null.
    override val attachments: Flow<List<FileAsset>> = pagedItems.map {
        it.fileAssets
            ?: emptyList()
    }

    // Passes executeLoadingAction as a callback so the state manager can trigger loading work for
    // the states it derives, and starts as Loading.
    val loadingStateResult = chatFeedStateManager.chatFeedStateFlow(
        remoteConfiguration,
        fallbackMessage,
        conversation,
        preChatSubmissionStatus,
        pagedItems,
        ::executeLoadingAction,
    ).stateIn(viewModelScope, SharingStarted.Eagerly, ChatState.Loading)

    // Stays null until an outbound send succeeds.
    private val _lastOutboundEntry = MutableStateFlow<ChatFeedEntry?>(null)

    val lastOutboundEntry = _lastOutboundEntry.asStateFlow()

    override suspend fun endSession(): Result<Unit> = conversationClient.endSession()

    /**
     * Perform actions to load data based on ChatState
     *
     * @param state Denotes the chat state to load data for
     */
    suspend fun executeLoadingAction(state: ChatState) {
        logger.log(Level.INFO, "ExecuteLoadingAction for state: ${state.name}")

        // The when is an expression: only branches that call the client yield a Result, and the
        // rest yield null, so the result log below is skipped for them.
        when (state) {
            ChatState.PreChat -> {
                onNavigate(ChatFeedDestination.PreChat(ChatFeedDestination.PreChat.PreChatMode.ConversationStart))
                null
            }
            ChatState.PreChatSubmitted -> {
                // If the configuration has not loaded successfully, nothing is submitted and the
                // branch yields null.
                val configuration = (remoteConfiguration.value as? Result.Success<RemoteConfiguration>)?.data

                configuration?.let {
                    // The flag is true only when createConversationOnSubmit is set and mid-session
                    // pre-chat is not required; for example, true and required gives false.
                    conversationClient.submitRemoteConfiguration(
                        it,
                        createConversationOnSubmit && !pagedItems.value.isMidSessionPreChatRequired,
                    )
                }
            }
            ChatState.MidSessionPreChatSubmitted -> {
                // retry failed mid-session pre-chat entry
                val configuration = (remoteConfiguration.value as? Result.Success<RemoteConfiguration>)?.data

                // Both a loaded configuration and a midSessionErrorEntry are needed, and if either
                // is missing nothing is retried and the branch yields null.
                configuration?.let { remoteConfig ->
                    pagedItems.value.midSessionErrorEntry?.let {
                        conversationClient.retryEntry(it, remoteConfig)
                    }
                }
            }
            ChatState.MidSessionPreChatRequired -> {
                // Launches the refresh and returns at once, without waiting for the new
                // configuration.
                updateRemoteConfiguration()
                null
            }
            ChatState.ChatFeed -> {
                // Resets the pre-chat status to Unsubmitted once the feed state is reached.
                updatePreChatSubmissionStatus(PreChatSubmissionStatus.Unsubmitted)
                null
            }
            else -> null
        }?.also { result ->
            logger.log(
                Level.INFO,
                result.javaClass.simpleName + "<ConversationEntry>" + when (result) {
                    is Result.Error -> ": ${result.exception.message}"
                    else -> ""
                },
            )
        }

        logger.log(Level.INFO, "ExecuteLoadingAction complete for state: ${state.name}")
    }

    fun onMidSessionStart() {
        // The data is null when the configuration is still loading or failed.
        val remoteConfig = remoteConfiguration.value.data
        val hiddenOnly = remoteConfig?.isOnlyHiddenPreChatEnabled()

        logger.log(Level.INFO, "onMidSessionStart - isOnlyHiddenPreChatEnabled: $hiddenOnly")
        // Only an explicit false opens the pre-chat form, while true or null (configuration not
        // loaded) marks pre-chat as submitted without navigating.
        if (hiddenOnly == false) {
            onNavigate(ChatFeedDestination.PreChat(ChatFeedDestination.PreChat.PreChatMode.SessionStart))
        } else {
            updatePreChatSubmissionStatus(PreChatSubmissionStatus.Submitted)
        }
    }

    fun readEntry(entry: ConversationEntryModel) {
        // Only composed or automated entries can be marked read here, and any other model type is
        // ignored.
        if (entry is ComposedEntryModel || entry is AutomatedEntryModel) {
            // Marks an entry read only if it is not already read, came from a remote sender, and
            // carries a message payload.
            if (
                entry.status !== ConversationEntryStatus.Read &&
                !entry.sender.isLocal &&
                entry.payload is MessagePayload
            ) {
                // The call is launched, so the log below runs before markAsRead finishes.
                viewModelScope.launch {
                    conversationClient.markAsRead(entry)
                }
                logger.log(Level.INFO, "Read Entry: ${entry.entryId} - ${entry.entryType}")
            }
        }
    }

    // Returns the launched Job so callers can track or cancel the retry.
    fun retryEntry(
        entry: ChatFeedEntry,
        includeRemoteConfiguration: Boolean = false,
    ) = viewModelScope.launch {
        performRetry(entry, includeRemoteConfiguration)
    }

    fun sendAttachments(context: Context, attachmentList: List<Uri>, message: String? = null) {
        // With zero or several attachments, the caption goes out as its own message through
        // sendMessage, in a separate coroutine.
        if (attachmentList.size != 1) {
            // Can only send one attachment with an optional caption. Send the caption as a separate entry
            message?.let { sendMessage(it) }
        }

        // The caption rides with the attachment only when there is exactly one; for example, two
        // URIs with "hi" send "hi" separately and the attachments with a null caption.
        viewModelScope.launch {
            // The result's data is a nullable list of per-entry results, handled by the list
            // overload, which keeps the newest success.
            conversationClient.throttled.sendAttachments(
                context,
                attachmentList,
                if (attachmentList.size == 1) message else null,
            ).also { result ->
                updateLastOutboundEntry(result.data)
            }
        }
        logger.log(Level.INFO, "Send Attachments: $attachmentList")
    }

    // Returns the launched Job, and the log runs right after launching, not after the send
    // completes.
    fun sendMessage(message: String) = viewModelScope.launch {
        performSend(message)
    }.also { logger.log(Level.INFO, "Send Message: $message") }

    override fun sendReply(optionItem: OptionItem) {
        viewModelScope.launch {
            // A single reply result goes to the single-result overload, so a failure leaves
            // lastOutboundEntry unchanged.
            conversationClient.throttled.sendReply(optionItem).also { result ->
                updateLastOutboundEntry(result)
            }
        }
    }

    fun sendTypingEvent() = viewModelScope.launch {
        conversationClient.sendTypingEvent()
    }

    // Call it together with stop, which ends the stream started here.
    fun start() {
        coreClient.start(viewModelScope)
        logger.log(Level.INFO, "Start Stream")
    }

    fun stop() {
        coreClient.stop()
        logger.log(Level.INFO, "Stop Stream")
    }

    // Returns the launched Job, or null when the entry is not a ConversationEntryModel or its
    // message is not a FormMessage, in which case nothing is sent.
    override fun submitForm(entry: ChatFeedEntry) = (entry as? ConversationEntryModel)?.message
        ?.let { it as? Message.FormMessage }
        ?.let { formMessage ->
            viewModelScope.launch {
                conversationClient.throttled.sendForm(formMessage)
            }
        }

    fun dismissFallbackMessage() {
        // Clears the fallback text so fallbackMessage emits null.
        _fallbackMessage.value = null
    }

    fun updatePagingItems(pagingItems: ChatFeedPagingState) {
        // Replacing the snapshot updates attachments, progressIndicator, loadingStateResult and
        // getEntryById, which all read pagedItems.
        _pagedItems.value = pagingItems
    }

    override fun updatePreChatSubmissionStatus(status: PreChatSubmissionStatus) {
        _preChatSubmissionStatus.value = status
    }

    /**
     * Keeps the most recent outbound entry, by timestamp, as the last outbound entry.
     */
    internal fun updateLastOutboundEntry(result: Result<ConversationEntry>) = result
        .data?.let { entry ->
            val lastEntryTimestamp = _lastOutboundEntry.value?.timestamp
            // A newer timestamp replaces the stored entry, while an equal one keeps it; with a
            // stored 100, 100 is ignored and 101 replaces it, and a failed result with null data
            // changes nothing.
            if (lastEntryTimestamp == null || entry.timestamp > lastEntryTimestamp) {
                _lastOutboundEntry.value = entry.asChatFeedEntry
            }
        }

    // A null list or one with no successes leaves the stored entry unchanged, and otherwise only
    // the success with the largest timestamp is offered.
    private fun updateLastOutboundEntry(resultEntries: List<Result<ConversationEntry>>?) =
        resultEntries
            ?.filterIsInstance<Result.Success<ConversationEntry>>()
            ?.maxByOrNull { it.data.timestamp }
            ?.let { lastOutboundResult -> updateLastOutboundEntry(lastOutboundResult) }

    private fun updateRemoteConfiguration() = viewModelScope.launch {
        // last() suspends until coreClient.remoteConfiguration completes and then stores its final
        // emitted value.
        _remoteConfiguration.value = coreClient.remoteConfiguration.last()
    }

    // Looks the entry up only in the current paging snapshot, so entries not yet paged in return
    // null.
    override fun getEntryById(entryId: String): ConversationEntryModel? = pagedItems.value.getEntryById(entryId)

    companion object {
        // The fully qualified class name serves as the logger name.
        private val TAG = ChatFeedViewModel::class.java.name
        // The text emitted by the fallback message flow when fallback is enabled.
        private const val UNKNOWN_ERROR = "Unknown error occurred."
    }
}
