/*
 * Composables for the conversation options screen: a route that builds a screen-scoped view model,
 * collects its state and passes it to a screen that does not build its own view model. The route
 * feeds the view model from the shared view model's conversation, paged items and sendReply, plus
 * the two navigation callbacks, then collects its query, results, recent queries and menu items.
 * The screen keeps one local flag that switches its content between the search panel with the menu
 * buttons and an end-session confirmation dialog. A back press closes that dialog first, and a
 * successful end-session result closes the whole screen by navigating to the chat feed.
 */
package com.salesforce.android.smi.ui.internal.screens.options

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.titleItem.TitleItem
import com.salesforce.android.smi.ui.ChatFeedEntry
import com.salesforce.android.smi.ui.R
import com.salesforce.android.smi.ui.internal.InternalChatFeedEntry
import com.salesforce.android.smi.ui.internal.SMIGlobalState
import com.salesforce.android.smi.ui.internal.common.component.ActionButton
import com.salesforce.android.smi.ui.internal.common.component.LeaveScreenDialog
import com.salesforce.android.smi.ui.internal.common.component.LeaveScreenDialogColors
import com.salesforce.android.smi.ui.internal.common.component.LeaveScreenDialogText
import com.salesforce.android.smi.ui.internal.common.component.ScreenScaffold
import com.salesforce.android.smi.ui.internal.common.preview.ExcludeFromJacocoGeneratedReport
import com.salesforce.android.smi.ui.internal.common.preview.PreviewTestData
import com.salesforce.android.smi.ui.internal.navigation.ChatFeedDestination
import com.salesforce.android.smi.ui.internal.screens.options.components.ClientMenu
import com.salesforce.android.smi.ui.internal.screens.options.components.SearchPanel
import com.salesforce.android.smi.ui.internal.theme.SMIDimens
import com.salesforce.android.smi.ui.internal.theme.SMITheme
import com.salesforce.android.smi.ui.internal.theme.branding
import com.salesforce.android.smi.ui.internal.theme.createRippleTheme

/**
 * The default callbacks send navigation through globalState. viewModel() calls the factory only
 * when the current ViewModelStoreOwner has no ConversationOptionsViewModel yet. After that it
 * returns the existing instance, so the model keeps the onBack and onNavigate lambdas captured
 * when it was first created.
 */
@Composable
internal fun ConversationOptionsRoute(
    globalState: SMIGlobalState,
    sharedViewModel: ConversationOptionsRouteShared,
    onBack: () -> Unit = { globalState.navigate(ChatFeedDestination.PopBackStack) },
    onNavigate: (ChatFeedDestination) -> Unit = { globalState.navigate(it) },
    model: ConversationOptionsViewModel = viewModel(
        factory = object : ViewModelProvider.Factory {
            // The factory ignores modelClass and always builds a ConversationOptionsViewModel. The
            // unchecked cast holds because viewModel() asks for exactly that type, which comes
            // from the declared type of the model parameter.
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                ConversationOptionsViewModel(
                    conversation = sharedViewModel.conversation,
                    pagedItems = sharedViewModel.pagedItems,
                    sendReply = sharedViewModel::sendReply,
                    onBack = onBack,
                    onNavigate = onNavigate,
                ) as T
        },
    ),
) {
    // General state
    val recentQueries by model.recentQueries.collectAsStateWithLifecycle()
    // Each flow is collected only while the lifecycle is at least STARTED. The last collected
    // value is kept as state, so the screen recomposes when any one of them emits.
    val query: String by model.query.collectAsStateWithLifecycle()
    val searchResults by model.searchResults.collectAsStateWithLifecycle()
    val menuItems by model.menuItems.collectAsStateWithLifecycle()

    // These flags come straight from the UI configuration on each composition. A false value keeps
    // the transcript or end-chat button out of DefaultScreen entirely.
    val transcriptButtonEnabled = globalState.uiConfiguration.transcriptConfiguration.allowTranscriptDownload
    val endSessionButtonEnabled =
        globalState.uiConfiguration.conversationOptionsConfiguration.allowEndChat

    // Closing the screen, whether by back press or after a successful end session, navigates to
    // ChatFeed(null) through onNavigate rather than calling onBack, so it goes forward to the chat
    // feed instead of popping the back stack.
    ConversationOptionsScreen(
        transcriptButtonEnabled = transcriptButtonEnabled,
        endSessionButtonEnabled = endSessionButtonEnabled,
        recentQueries = recentQueries,
        searchQuery = query,
        searchResults = searchResults,
        onQueryChanged = model::submitQuery,
        onRemoveRecentQuery = model::removeRecentQuery,
        onSelectSearchResult = model::selectSearchResult,
        menuItems = menuItems,
        onSelectMenuItem = model::selectMenuItem,
        onNavigateToTranscriptViewer = { onNavigate(ChatFeedDestination.OptionsDestination.TranscriptViewer()) },
        onEndSession = { sharedViewModel.endSession() },
        onClose = { onNavigate(ChatFeedDestination.ChatFeed(null)) },
    )
}

/**
 * All data and actions come in as parameters, so the preview can drive the screen with fixed lists
 * and no-op lambdas. The only state it owns is whether the end-session dialog is showing.
 */
@Composable
internal fun ConversationOptionsScreen(
    transcriptButtonEnabled: Boolean,
    endSessionButtonEnabled: Boolean,
    recentQueries: List<String>,
    searchQuery: String,
    searchResults: List<ChatFeedEntry.ConversationEntryModel>,
    onQueryChanged: (String) -> Unit,
    onRemoveRecentQuery: (Int) -> Unit,
    onSelectSearchResult: (ChatFeedEntry.ConversationEntryModel) -> Unit,
    menuItems: List<OptionItem.TypedOptionItem.ParticipantClientMenuOptionItem>,
    onSelectMenuItem: (OptionItem) -> Unit,
    onNavigateToTranscriptViewer: () -> Unit,
    onEndSession: suspend () -> Result<Unit>,
    onClose: () -> Unit,
) {
    // remember keeps this flag across recompositions but not across configuration changes or
    // process death, so an open dialog closes after a rotation.
    var displayLeaveDialog by remember { mutableStateOf(false) }

    // Back first dismisses the leave dialog, otherwise closes the screen
    val onBackPressed: () -> Unit = remember(onClose) {
        {
            // The flag is read when back is pressed, not when the lambda is made, so keying
            // remember on onClose alone is enough. Example: with the dialog open, the first back
            // press hides it and a second one calls onClose.
            if (displayLeaveDialog) {
                displayLeaveDialog = false
            } else {
                onClose()
            }
        }
    }

    // The handler is always enabled while this screen is composed, and it shares one lambda with
    // the toolbar back button, so system back and toolbar back act the same way.
    BackHandler(enabled = true, onBack = onBackPressed)

    ScreenScaffold(
        title = stringResource(id = R.string.smi_participant_client_menu_title),
        onBack = onBackPressed,
        chatBackground = MaterialTheme.branding.options.participantClientMenuBackground,
        content = {
            if (displayLeaveDialog) {
                // Any result hides the dialog, but only a Result.Success also closes the screen.
                // On any other result the user goes back to the default content with the search
                // panel and buttons.
                val onResult: (Result<Any>) -> Unit = remember(onClose) {
                    { result ->
                        displayLeaveDialog = false
                        if (result is Result.Success) {
                            onClose()
                        }
                    }
                }
                // While this branch is shown, DefaultScreen is not composed at all, so the search
                // panel and buttons leave the composition until the flag is cleared.
                EndSessionLeaveDialog(
                    onEndSession = onEndSession,
                    onResult = onResult,
                )
            } else {
                // This callback only shows the confirmation dialog. Ending the session waits until
                // the user confirms inside EndSessionLeaveDialog.
                val onClickEndSession: () -> Unit = remember { { displayLeaveDialog = true } }
                DefaultScreen(
                    transcriptButtonEnabled = transcriptButtonEnabled,
                    endSessionButtonEnabled = endSessionButtonEnabled,
                    recentQueries = recentQueries,
                    searchQuery = searchQuery,
                    searchResults = searchResults,
                    onQueryChanged = onQueryChanged,
                    onRemoveRecentQuery = onRemoveRecentQuery,
                    onSelectSearchResult = onSelectSearchResult,
                    menuItems = menuItems,
                    onSelectMenuItem = onSelectMenuItem,
                    onNavigateToTranscriptViewer = onNavigateToTranscriptViewer,
                    onClickEndSession = onClickEndSession,
                )
            }
        },
    )
}

/**
 * Lays out the search panel and hands it the column of menu and action buttons as its trailing
 * content lambda. Search history, query text and results pass straight through to SearchPanel.
 */
@Composable
private fun DefaultScreen(
    transcriptButtonEnabled: Boolean,
    endSessionButtonEnabled: Boolean,
    recentQueries: List<String>,
    searchQuery: String,
    searchResults: List<ChatFeedEntry.ConversationEntryModel>,
    onQueryChanged: (String) -> Unit,
    onRemoveRecentQuery: (Int) -> Unit,
    onSelectSearchResult: (ChatFeedEntry.ConversationEntryModel) -> Unit,
    menuItems: List<OptionItem.TypedOptionItem.ParticipantClientMenuOptionItem>,
    onSelectMenuItem: (OptionItem) -> Unit,
    onNavigateToTranscriptViewer: () -> Unit,
    onClickEndSession: () -> Unit,
) {
    SearchPanel(
        modifier = Modifier.fillMaxSize(),
        searchHistory = recentQueries,
        searchQuery = searchQuery,
        searchResults = searchResults,
        onQueryChanged = onQueryChanged,
        onRemoveFromHistory = onRemoveRecentQuery,
        onSelectSearchResult = onSelectSearchResult,
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(SMIDimens.Padding.dp12),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The client menu is always composed, and only the two action buttons below depend on
            // the configuration flags.
            ClientMenu(
                menuItems = menuItems,
                onSelectMenuItem = onSelectMenuItem,
            )
            if (transcriptButtonEnabled) {
                // The branded ripple override wraps only the transcript button, so the end-chat
                // button below uses whatever ripple configuration it inherits.
                CompositionLocalProvider(
                    LocalRippleConfiguration provides createRippleTheme(
                        MaterialTheme.branding.options.participantClientMenuButtonSelected,
                    ),
                ) {
                    ActionButton(
                        text = stringResource(id = R.string.smi_transcript_request_button),
                        containerColor = MaterialTheme.branding.options.participantClientMenuButton,
                        contentColor = MaterialTheme.branding.options.participantClientMenuButtonText,
                        shape = RoundedCornerShape(SMIDimens.Radius.dp16),
                        border = BorderStroke(
                            width = SMIDimens.Stroke.dp1,
                            color = MaterialTheme.branding.options.participantClientMenuButtonBorder,
                        ),
                        contentPadding = PaddingValues(SMIDimens.Padding.dp8),
                        onClick = onNavigateToTranscriptViewer,
                    )
                }
            }

            // Both buttons share colors, shape, border and padding. Only their text and click
            // action differ.
            if (endSessionButtonEnabled) {
                ActionButton(
                    text = stringResource(id = R.string.smi_end_chat_menu_button),
                    containerColor = MaterialTheme.branding.options.participantClientMenuButton,
                    contentColor = MaterialTheme.branding.options.participantClientMenuButtonText,
                    shape = RoundedCornerShape(SMIDimens.Radius.dp16),
                    border = BorderStroke(
                        width = SMIDimens.Stroke.dp1,
                        color = MaterialTheme.branding.options.participantClientMenuButtonBorder,
                    ),
                    contentPadding = PaddingValues(SMIDimens.Padding.dp8),
                    onClick = onClickEndSession,
                )
            }
        }
    }
}

@Composable
private fun EndSessionLeaveDialog(
    onEndSession: suspend () -> Result<Unit>,
    onResult: (result: Result<Any>) -> Unit,
) {
    // The suspend end-session call becomes the dialog's confirm action, and the result the dialog
    // reports on closing goes back to the screen's onResult. The loading and error strings are
    // given to the dialog along with its title, subtitle and button labels.
    LeaveScreenDialog(
        text = LeaveScreenDialogText(
            title = stringResource(id = R.string.smi_end_chat_title),
            subTitle = stringResource(id = R.string.smi_end_chat_subtitle),
            leaveText = stringResource(id = R.string.smi_end_chat_confirmation_button),
            cancelText = stringResource(id = R.string.smi_end_chat_cancel),
            loadingText = stringResource(id = R.string.smi_loading_screen_accessibility),
            errorText = stringResource(id = R.string.smi_end_chat_error_message),
        ),
        colors = LeaveScreenDialogColors(
            background = MaterialTheme.branding.options.endChatConfirmationBackground,
            leaveButton = MaterialTheme.branding.options.endChatConfirmationButtonBackground,
            leaveButtonText = MaterialTheme.branding.options.endChatConfirmationButtonText,
            leaveButtonBorder = MaterialTheme.branding.options.endChatConfirmationButtonBorder,
            cancelButton = MaterialTheme.branding.options.endChatConfirmationButtonCancelBackground,
            cancelButtonText = MaterialTheme.branding.options.endChatConfirmationButtonCancelText,
            cancelButtonBorder = MaterialTheme.branding.options.endChatConfirmationButtonCancelBorder,
        ),
        onConfirmResult = onEndSession,
        onClose = onResult,
    )
}

/**
 * Preview-only data, excluded from the coverage report. It has to run inside SMITheme because
 * every branding color is read through MaterialTheme.branding.
 */
@ExcludeFromJacocoGeneratedReport
@Preview
@Composable
private fun ConversationOptionsScreenPreview() {
    SMITheme {
        // Both buttons are enabled, and the lists give three recent queries, "Recent 0" to "Recent
        // 2", and three menu items, item0 to item2. onEndSession returns Result.Empty without
        // doing any work.
        ConversationOptionsScreen(
            transcriptButtonEnabled = true,
            endSessionButtonEnabled = true,
            recentQueries = List(3) { "Recent $it" },
            searchQuery = "test",
            searchResults = PreviewTestData.entryList.map {
                // Each preview entry is wrapped in ComposedEntryModel so the list matches the
                // ChatFeedEntry.ConversationEntryModel type that searchResults expects.
                InternalChatFeedEntry.ComposedEntryModel(it)
            },
            onQueryChanged = {},
            onRemoveRecentQuery = {},
            onSelectSearchResult = {},
            menuItems = List(3) {
                OptionItem.TypedOptionItem.ParticipantClientMenuOptionItem(
                    optionId = "item$it",
                    titleItem = TitleItem.DefaultTitleItem("Title $it"),
                )
            },
            onSelectMenuItem = {},
            onNavigateToTranscriptViewer = {},
            onEndSession = { Result.Empty },
            onClose = {},
        )
    }
}
