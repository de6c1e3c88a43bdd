/*
 * Shows the chat feed screen and connects it to a shared view model. ChatFeedRoute collects the
 * view model's flows into one ChatFeedState. ChatFeedContainer then fades between a loading
 * placeholder, a fallback-message dialog and the live feed, depending on the loading state.
 * ChatFeedScreen places the feed above the input bar and sends every user action back out as a
 * callback. The view model is started on each resume and stopped on each pause or dispose, so its
 * work is tied to the screen being resumed.
 */
@file:JvmName("ChatFeedScreenKt")

package com.salesforce.android.smi.ui.internal.screens.chatfeed

import android.net.Uri
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.focusTarget
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavBackStackEntry
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem
import com.salesforce.android.smi.network.data.domain.participant.ParticipantRoleType
import com.salesforce.android.smi.ui.ChatFeedEntry
import com.salesforce.android.smi.ui.R
import com.salesforce.android.smi.ui.internal.SMIGlobalState
import com.salesforce.android.smi.ui.internal.animation.Animations
import com.salesforce.android.smi.ui.internal.common.component.ScreenScaffold
import com.salesforce.android.smi.ui.internal.common.domain.NetworkIndicatorManager
import com.salesforce.android.smi.ui.internal.common.domain.extensions.collectAsLazyPagingItems
import com.salesforce.android.smi.ui.internal.common.preview.ExcludeFromJacocoGeneratedReport
import com.salesforce.android.smi.ui.internal.common.preview.PreviewTestData
import com.salesforce.android.smi.ui.internal.navigation.ChatFeedDestination
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.ChatFeed
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.fallbackmessage.FallbackMessageDialog
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.input.ChatFeedInputBar
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.loading.LoadingFeedPlaceholder
import com.salesforce.android.smi.ui.internal.theme.SMITheme
import java.util.logging.Level
import java.util.logging.Logger

/**
 * Logs lifecycle changes and the rendered chat state at INFO level.
 */
private val logger = Logger.getLogger("ChatFeedScreen")

/**
 * Entry point for the chat feed destination. entryId is read from the navigation arguments and is
 * null when the "entryId" key is absent. onExit and onNavigate default to the handlers on
 * globalState.
 */
@Composable
internal fun ChatFeedRoute(
    backStackEntry: NavBackStackEntry,
    globalState: SMIGlobalState,
    sharedViewModel: ChatFeedViewModel,
    onExit: () -> Unit = globalState.onExit,
    onNavigate: (ChatFeedDestination) -> Unit = globalState::navigate,
    entryId: String? = backStackEntry.arguments?.getString("entryId"),
) {
    // Pressing back calls onExit instead of letting the navigation host pop the back stack.
    BackHandler { onExit() }

    // Start the view model while the screen is resumed, stop it when paused or disposed.
    LifecycleResumeEffect(Unit) {
        logger.log(Level.INFO, "Lifecycle: Resumed")
        // start runs on every resume, not only the first one, and each stop below is paired with
        // the start before it.
        sharedViewModel.start()
        onPauseOrDispose {
            logger.log(Level.INFO, "Lifecycle: Paused")
            sharedViewModel.stop()
        }
    }

    // Captured during composition because CompositionLocals can't be read inside the send
    // callback, which runs later outside composition.
    val context = LocalContext.current
    // Uses the project's own collectAsLazyPagingItems overload, which takes a callback, rather
    // than the paging-compose version used in the previews.
    val pagingItems = sharedViewModel.conversationEntriesPagingData.collectAsLazyPagingItems(
        sharedViewModel::updatePagingItems,
    )

    // Each flow is collected with lifecycle awareness, and any new value recomposes the route and
    // rebuilds feedState.
    val progressIndicator by sharedViewModel.progressIndicator.collectAsStateWithLifecycle()
    val fallbackMessage by sharedViewModel.fallbackMessage.collectAsStateWithLifecycle()
    val unreadMessageCount by sharedViewModel.unreadMessageCount.collectAsStateWithLifecycle()
    val networkIndicatorState by sharedViewModel.networkIndicatorState.collectAsStateWithLifecycle()
    val isWithinBusinessHours by sharedViewModel.isWithinBusinessHours.collectAsStateWithLifecycle()
    val lastOutboundEntry by sharedViewModel.lastOutboundEntry.collectAsStateWithLifecycle()
    val loadingStateResult by sharedViewModel.loadingStateResult.collectAsStateWithLifecycle()

    // Arguments are positional and must follow ChatFeedState's constructor order. ChatFeedScreen
    // destructures the state in that same order.
    val feedState = ChatFeedState(
        loadingStateResult,
        sharedViewModel.openedTimestamp,
        globalState.uiConfiguration.attachmentConfiguration.endUserToAgent,
        progressIndicator,
        unreadMessageCount,
        networkIndicatorState,
        isWithinBusinessHours,
        entryId,
        lastOutboundEntry,
    )

    // The container receives loadingStateResult directly so it can choose the top bar visibility
    // and the animation key. The content lambda gets the scaffold's snack bar shower plus the
    // state being animated.
    ChatFeedContainer(
        state = loadingStateResult,
        onExit = onExit,
        onNavigate = onNavigate,
    ) { showSnackBar, currentState ->
        logger.log(Level.INFO, "Current chat state: $currentState")
        // During a transition, AnimatedContent calls this lambda for both the outgoing and
        // incoming states, so currentState may differ from loadingStateResult.
        when (currentState) {
            // Loading and PreChat share one placeholder. The attachment flag is passed through so
            // the placeholder matches the live input bar.
            ChatFeedStateManager.ChatState.Loading,
            ChatFeedStateManager.ChatState.PreChat,
            -> LoadingFeedPlaceholder(feedState.attachmentButtonEnabled)

            // Dismissing the dialog goes to the view model, which decides the next state.
            ChatFeedStateManager.ChatState.FallbackMessage -> FallbackMessageDialog(
                content = fallbackMessage,
                onDismiss = sharedViewModel::dismissFallbackMessage,
            )

            // Every post-pre-chat state shows the live feed. ChatFeedInputBar receives the state
            // through feedState.chatState and can react to the mid-session cases. retryEntry is
            // called with false as its second argument.
            ChatFeedStateManager.ChatState.PreChatSubmitted,
            ChatFeedStateManager.ChatState.MidSessionPreChatRequired,
            ChatFeedStateManager.ChatState.MidSessionPreChatSubmitted,
            ChatFeedStateManager.ChatState.ChatFeed,
            -> ChatFeedScreen(
                feedState,
                pagingItems,
                globalState.uiConfiguration.agentConfiguration.useProgressIndicators,
                { text, attachments ->
                    sharedViewModel.sendAttachments(context, attachments, text)
                },
                sharedViewModel::readEntry,
                { sharedViewModel.retryEntry(it, false) },
                { onNavigate(it) },
                sharedViewModel::onMidSessionStart,
                sharedViewModel::sendReply,
                { sharedViewModel.sendTypingEvent() },
                showSnackBar,
            )
        }
    }
}

/**
 * Container that wraps the chat feed with a scaffold.
 * Manages different chat states (loading, fallback, active) and hides top bar appropriately.
 */
@Composable
private fun ChatFeedContainer(
    state: ChatFeedStateManager.ChatState,
    onExit: () -> Unit,
    onNavigate: (ChatFeedDestination) -> Unit,
    content: @Composable (snackBarShower: (String) -> Unit, state: ChatFeedStateManager.ChatState) -> Unit,
) {
    // Don't show the top bar actions while loading, in pre-chat or on the fallback message
    val hideTopAppBar =
        state == ChatFeedStateManager.ChatState.Loading ||
            state == ChatFeedStateManager.ChatState.FallbackMessage ||
            state == ChatFeedStateManager.ChatState.PreChat

    // Delegate to the standard ScreenScaffold with SMI-specific top bar actions
    ScreenScaffold(
        R.string.smi_chat_feed_title,
        onExit,
        topAppBarActions = {
            AnimatedVisibility(
                visible = !hideTopAppBar,
                enter = fadeIn(),
                exit = ExitTransition.None,
            ) {
                // Opens the options destination.
                ChatFeedTopBarActions(onNavigate)
            }
        },
    ) { scaffoldSnackBarShower ->
        Box(modifier = Modifier.fillMaxWidth()) {
            AnimatedContent(
                targetState = state,
                transitionSpec = { Animations.fadeIn() togetherWith Animations.fadeOut() },
                label = "ChatStateAnimation",
                // States sharing a key keep the same content without animating between them
                contentKey = {
                    when (it) {
                        // Example: going from Loading to PreChat keeps key 0, so the placeholder
                        // is not faded out and back in. Going from PreChat to ChatFeed changes the
                        // key from 0 to 2, which plays the fade. Moving between the four feed
                        // states stays on key 2, so the feed's composition is kept.
                        ChatFeedStateManager.ChatState.Loading, ChatFeedStateManager.ChatState.PreChat -> 0
                        ChatFeedStateManager.ChatState.FallbackMessage -> 1
                        else -> 2
                    }
                },
            ) { currentState ->
                content(scaffoldSnackBarShower, currentState)
            }
        }
    }
}

/**
 * Top bar actions shown in the ChatFeed screen scaffold: a button that opens the options screen.
 */
@Composable
private fun ChatFeedTopBarActions(onNavigate: (ChatFeedDestination) -> Unit) {
    // Each tap navigates to OptionsDestination. focusTarget makes the button a focus target for
    // keyboard and D-pad navigation.
    IconButton(
        onClick = { onNavigate(ChatFeedDestination.OptionsDestination) },
        modifier = Modifier.focusTarget(),
    ) {
        // With a null contentDescription, accessibility services get no label for this icon.
        Icon(imageVector = Icons.Default.MoreVert, contentDescription = null)
    }
}

/**
 * Stateless layout of the active feed. All data comes from state and pagingItems, and every
 * interaction leaves through a callback, so the previews can drive it with no-op lambdas.
 */
@Composable
internal fun ChatFeedScreen(
    state: ChatFeedState,
    pagingItems: LazyPagingItems<ChatFeedEntry>,
    useProgressIndicator: Boolean,
    onSend: (String, List<Uri>) -> Unit,
    onRead: (ChatFeedEntry.ConversationEntryModel) -> Unit,
    onRetry: (ChatFeedEntry.ConversationEntryModel) -> Unit,
    onNavigate: (ChatFeedDestination) -> Unit,
    onMidSessionStart: () -> Unit,
    onSelection: (OptionItem) -> Unit,
    sendTypingEvent: () -> Unit,
    showSnackBar: (String) -> Unit,
) {
    val focusManager = LocalFocusManager.current
    // Positional destructuring through ChatFeedState's component functions. The first component,
    // the chat state, is skipped here and read below as state.chatState. If the constructor order
    // changes, neighbouring fields of the same type would be swapped without a compile error.
    val (
        _,
        openedTimestamp,
        attachmentButtonEnabled,
        progressIndicatorModel,
        unreadMessageCount,
        networkIndicatorState,
        isWithinBusinessHours,
        entryId,
        lastOutboundEntry,
    ) = state

    // Tapping anywhere in the feed clears the input focus
    Column(
        Modifier.pointerInput(Unit) {
            // pointerInput is keyed on Unit, so this tap detector is not restarted on
            // recomposition and keeps the focusManager captured in the first composition.
            detectTapGestures(
                onTap = {
                    focusManager.clearFocus()
                },
            )
        },
    ) {
        // Receives the feed data plus the read, retry, navigate and option-selection callbacks.
        // Sending and typing events stay with the input bar.
        ChatFeed(
            openedTimestamp,
            pagingItems,
            progressIndicatorModel,
            unreadMessageCount,
            networkIndicatorState,
            isWithinBusinessHours,
            entryId,
            lastOutboundEntry,
            useProgressIndicator,
            onRead,
            onRetry,
            onNavigate,
            onSelection,
        )

        // Declared after ChatFeed in the Column, so it is placed below the feed.
        ChatFeedInputBar(
            state.chatState,
            attachmentButtonEnabled,
            onSend,
            onMidSessionStart,
            sendTypingEvent = sendTypingEvent,
            showSnackBar = showSnackBar,
        )
    }
}

/**
 * Preview of the live feed with zero unread messages, a Disconnected network indicator and an
 * entry id of null.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
private fun ChatFeedScreenPreview() {
    val data = PreviewTestData
    val pagedList = data.entriesPagingDataFlow.collectAsLazyPagingItems()
    // Builds a typing entry for every participant whose role is not EndUser.
    val typingEntries = data.participants
        .filter { it.roleType != ParticipantRoleType.EndUser }
        .map { PreviewTestData.typingEntry(it) }
    val state = ChatFeedState(
        ChatFeedStateManager.ChatState.ChatFeed,
        System.currentTimeMillis(),
        true,
        ChatFeedEntry.ProgressIndicatorModel(PreviewTestData.entry, typingEntries),
        0,
        NetworkIndicatorManager.NetworkIndicatorState.Disconnected,
        true,
        null,
        null,
    )
    SMITheme {
        // Every callback is a no-op, so interactions in the preview do nothing.
        ChatFeedScreen(state, pagedList, true, { _, _ -> }, {}, {}, {}, {}, {}, {}, {})
    }
}

/**
 * Preview that sets the state to Loading.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
private fun ChatFeedLoadingScreenPreview() {
    val data = PreviewTestData
    val pagedList = data.entriesPagingDataFlow.collectAsLazyPagingItems()
    // Same typing-entry setup as the feed preview.
    val typingEntries = data.participants
        .filter { it.roleType != ParticipantRoleType.EndUser }
        .map { PreviewTestData.typingEntry(it) }
    val state = ChatFeedState(
        ChatFeedStateManager.ChatState.Loading,
        System.currentTimeMillis(),
        true,
        ChatFeedEntry.ProgressIndicatorModel(PreviewTestData.entry, typingEntries),
        0,
        NetworkIndicatorManager.NetworkIndicatorState.Disconnected,
        true,
        null,
        null,
    )
    SMITheme {
        // Calls ChatFeedScreen directly, so ChatFeedContainer's switch to the placeholder doesn't
        // happen. The Loading state only reaches ChatFeedInputBar through chatState.
        ChatFeedScreen(state, pagedList, true, { _, _ -> }, {}, {}, {}, {}, {}, {}, {})
    }
}
