package com.salesforce.android.smi.ui.internal.screens.attachmentViewer

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.attachment.FileAsset
import com.salesforce.android.smi.ui.internal.SMIGlobalState
import com.salesforce.android.smi.ui.internal.common.component.ScreenScaffold
import com.salesforce.android.smi.ui.internal.navigation.ChatFeedDestination
import com.salesforce.android.smi.ui.internal.screens.attachmentViewer.component.AttachmentBottomActionBar
import com.salesforce.android.smi.ui.internal.screens.attachmentViewer.component.AttachmentViewport
import com.salesforce.android.smi.ui.internal.screens.chatfeed.ChatFeedSharedViewModel

/**
 * The conversation's attachments, one a page, opened at the one that the feed's entry named.
 */
@Composable
internal fun AttachmentViewerRoute(
    backStackEntry: NavBackStackEntry,
    globalState: SMIGlobalState,
    sharedViewModel: ChatFeedSharedViewModel,
) {
    val attachmentId = backStackEntry.arguments?.getString("attachmentId").orEmpty()
    val viewModel: AttachmentViewerViewModel = viewModel(
        factory = AttachmentViewerViewModel.provideFactory(attachmentId, sharedViewModel.attachments),
    )
    val attachments by viewModel.attachmentsList.collectAsStateWithLifecycle()
    val initialIndex by viewModel.initialIndex.collectAsStateWithLifecycle()

    AttachmentViewerScreen(attachments, initialIndex, globalState::navigate)
}

@Composable
internal fun AttachmentViewerScreen(
    attachments: List<FileAsset>,
    initialIndex: Int,
    onNavigate: (ChatFeedDestination) -> Unit,
) {
    val pagerState = rememberPagerState { attachments.size }
    // A zoomed attachment takes the swipes for panning.
    var zoomed by remember { mutableStateOf(false) }
    var initialShown by rememberSaveable { mutableStateOf(false) }
    LaunchedEffect(initialIndex, attachments.size) {
        if (!initialShown && initialIndex in attachments.indices) {
            pagerState.scrollToPage(initialIndex)
            initialShown = true
        }
    }
    val current = attachments.getOrNull(pagerState.currentPage)

    ScreenScaffold(title = current?.name.orEmpty(), onBack = { onNavigate(ChatFeedDestination.PopBackStack) }) { showSnackBar ->
        Column {
            HorizontalPager(state = pagerState, modifier = Modifier.weight(1f), userScrollEnabled = !zoomed) { page ->
                val asset = attachments[page]
                AttachmentViewport(
                    attachment = asset.url,
                    onZoomChanged = { zoomed = it != 1f },
                    onClick = {},
                    contentDescription = asset.name,
                )
            }
            AttachmentBottomActionBar(current, onNavigate, showSnackBar)
        }
    }
}
