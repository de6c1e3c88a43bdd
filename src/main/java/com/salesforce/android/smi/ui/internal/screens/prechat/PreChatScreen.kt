package com.salesforce.android.smi.ui.internal.screens.prechat

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.salesforce.android.smi.network.data.domain.prechat.FormField
import com.salesforce.android.smi.ui.R
import com.salesforce.android.smi.ui.internal.SMIGlobalState
import com.salesforce.android.smi.ui.internal.common.component.ActionButton
import com.salesforce.android.smi.ui.internal.common.component.ScreenScaffold
import com.salesforce.android.smi.ui.internal.navigation.ChatFeedDestination
import com.salesforce.android.smi.ui.internal.screens.prechat.PreChatRouteShared.PreChatSubmissionStatus
import com.salesforce.android.smi.ui.internal.theme.SMIDimens
import com.salesforce.android.smi.ui.internal.theme.branding

/**
 * The pre-chat form in the given mode: at the conversation's start (closing it leaves the chat), when a session
 * starts mid-conversation, or the receipt of what was submitted (both of these go back to the feed). A valid form is
 * submitted through the feed's shared state, which then sends the values with the conversation.
 */
@Composable
internal fun PreChatRoute(
    globalState: SMIGlobalState,
    preChatMode: ChatFeedDestination.PreChat.PreChatMode,
    sharedViewModel: PreChatRouteShared,
) {
    val viewMode = PreChatViewMode.entries.first { it.value.toString() == preChatMode.value }
    val viewModel: PreChatViewModel = viewModel(
        key = viewMode.name,
        factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                PreChatViewModel(sharedViewModel, viewMode, globalState.preChatFieldValueProvider) {
                    sharedViewModel.updatePreChatSubmissionStatus(PreChatSubmissionStatus.Submitted)
                    globalState.navigate(ChatFeedDestination.PopBackStack)
                } as T
        },
    )
    val fields by viewModel.visibleFields.collectAsStateWithLifecycle()
    val uriHandler = LocalUriHandler.current
    val onClose = {
        if (viewMode == PreChatViewMode.ConversationStart) globalState.onExit()
        else globalState.navigate(ChatFeedDestination.PopBackStack)
    }

    PreChatScreen(
        preChatViewMode = viewMode,
        preChatFormFields = fields,
        isSubmitButtonEnabled = viewMode != PreChatViewMode.SubmissionReceipt,
        onCloseClicked = onClose,
        onTermsAndConditionsUrlClicked = { url -> uriHandler.openUri(url) },
        onStartSessionClickedWithData = {
            viewModel.validate()
            viewModel.submit()
        },
    )
}

@Composable
internal fun PreChatScreen(
    preChatViewMode: PreChatViewMode,
    preChatFormFields: List<FormField>,
    isSubmitButtonEnabled: Boolean,
    onCloseClicked: () -> Unit,
    onTermsAndConditionsUrlClicked: (String) -> Unit,
    onStartSessionClickedWithData: () -> Unit,
) {
    BackHandler { onCloseClicked() }
    val preChatBranding = MaterialTheme.branding.preChat
    ScreenScaffold(R.string.smi_chat_feed_title, onCloseClicked) {
        // Links in the fields' labels (the terms and conditions) open through the route.
        val uriHandler = remember(onTermsAndConditionsUrlClicked) {
            object : UriHandler {
                override fun openUri(uri: String) = onTermsAndConditionsUrlClicked(uri)
            }
        }
        Column(modifier = Modifier.fillMaxSize()) {
            CompositionLocalProvider(LocalUriHandler provides uriHandler) {
                PreChatFormContainer(
                    modifier = Modifier.weight(1f),
                    visibleFields = preChatFormFields,
                    enabled = preChatViewMode != PreChatViewMode.SubmissionReceipt,
                    viewMode = preChatViewMode,
                )
            }
            if (preChatViewMode != PreChatViewMode.SubmissionReceipt) {
                ActionButton(
                    modifier = Modifier.fillMaxWidth().padding(SMIDimens.Padding.dp16),
                    text = stringResource(R.string.smi_pre_chat_submit_button),
                    enabled = isSubmitButtonEnabled,
                    containerColor = preChatBranding.prechatButton,
                    contentColor = preChatBranding.prechatButtonText,
                    onClick = onStartSessionClickedWithData,
                )
            }
        }
    }
}
