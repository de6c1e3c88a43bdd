/*
 * Draws a full-width vertical bar of three icon buttons for an attachment: go to the chat feed at
 * the asset's parent entry, save the file to media storage, and share it. Each click handler is
 * wrapped in remember, keyed on every value it captures, so a new asset or callback rebuilds it.
 * The save button goes through a permission gate; a denial shows the error snackbar, and a grant
 * saves the file on a coroutine and then shows the success snackbar. If the asset or its file is
 * null, saving and sharing only log a message.
 */
package com.salesforce.android.smi.ui.internal.screens.attachmentViewer.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.sharp.ChatBubble
import androidx.compose.material.icons.sharp.Share
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.attachment.FileAsset
import com.salesforce.android.smi.ui.R
import com.salesforce.android.smi.ui.internal.common.component.PermissionGate
import com.salesforce.android.smi.ui.internal.common.component.PermissionGateScope
import com.salesforce.android.smi.ui.internal.common.domain.extensions.saveMedia
import com.salesforce.android.smi.ui.internal.common.domain.extensions.shareFile
import com.salesforce.android.smi.ui.internal.common.preview.ExcludeFromJacocoGeneratedReport
import com.salesforce.android.smi.ui.internal.navigation.ChatFeedDestination
import com.salesforce.android.smi.ui.internal.theme.SMIDimens
import com.salesforce.android.smi.ui.internal.theme.SMITheme
import com.salesforce.android.smi.ui.internal.theme.getBranding

import java.util.logging.Level
import java.util.logging.Logger

import kotlinx.coroutines.launch

/**
 * Used by the save and share handlers when there is no file to act on.
 */
private val logger = Logger.getLogger("AttachmentViewerRoute")

@Composable
@Suppress("MagicNumber")
internal fun AttachmentBottomActionBar(
    asset: FileAsset?,
    onNavigate: (ChatFeedDestination) -> Unit,
    showSnackBar: (message: String) -> Unit
) {
    val context = LocalContext.current

    val scope = rememberCoroutineScope()

    val navigationBackgroundColor: Color = MaterialTheme.getBranding().common.navigationBackground

    // A null asset still navigates, passing a null parent entry id to ChatFeed.
    val onNavigateClick = remember(asset, onNavigate) {
        { onNavigate(ChatFeedDestination.ChatFeed(asset?.parentEntryId)) }
    }

    // Both strings are resolved here because stringResource can only be called during composition,
    // not inside the click lambdas.
    val snackBarMessageError = stringResource(R.string.smi_image_download_denied_body)
    val snackbarMessageSuccess = stringResource(R.string.smi_image_saved_message)

    val onPermissionDenied = remember(showSnackBar, snackBarMessageError) { { showSnackBar(snackBarMessageError) } }
    // The scope from rememberCoroutineScope is cancelled when this composable leaves composition,
    // and so is any save still running in it.
    val onPermissionGranted: () -> Unit = remember(asset, scope, context, showSnackBar, snackbarMessageSuccess) {
        {
            // A null asset and an asset with a null file both reach the log branch; scope.launch
            // returns a non-null Job, so the log never runs after a launch.
            asset?.file?.let {
                scope.launch {
                    context.saveMedia(it)
                    // Because this call comes after saveMedia in the same coroutine, the success
                    // message shows only once saveMedia has returned.
                    showSnackBar(snackbarMessageSuccess)
                }
            } ?: run {
                logger.log(Level.INFO, "Cannot save file with entryId: ${asset?.id} to media storage")
            }
        }
    }

    val onShare: () -> Unit = remember(asset, context) {
        {
            asset?.file?.let {
                context.shareFile(it)
            } ?: run {
                logger.log(Level.INFO, "Cannot share file with entryId: ${asset?.id}")
            }
        }
    }

    // The buttons are centred and spaced dp32 apart, over the branding's navigation background
    // colour.
    Column(
        modifier = Modifier
            .background(navigationBackgroundColor, RectangleShape)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(SMIDimens.Padding.dp32, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        IconButton(onClick = onNavigateClick) {
            Icon(imageVector = Icons.Sharp.ChatBubble, contentDescription = null)
        }
        // The content block is empty, so nothing extra is placed inside the gate's scope.
        SaveFileButton(onPermissionDenied, onPermissionGranted, {})
        IconButton(onClick = onShare) {
            Icon(imageVector = Icons.Sharp.Share, contentDescription = null)
        }
    }
}
/**
 * Forwards its three arguments to PermissionGate, with null as PermissionGate's first argument.
 */
@Composable
private fun SaveFileButton(
    onPermissionDenied: () -> Unit,
    onPermissionGranted: () -> Unit,
    content: @Composable PermissionGateScope.() -> Unit
) = PermissionGate(null, onPermissionDenied, onPermissionGranted, content)

@Composable
@ExcludeFromJacocoGeneratedReport
private fun AttachmentBottomActionBarPreview() {
    // A small image asset with no URL and an empty mime type, so the preview needs no network
    // data.
    val asset = FileAsset.ImageAsset(
        id = "asset",
        name = "testname",
        mimeType = "",
        url = null,
    )
    SMITheme {
        AttachmentBottomActionBar(asset = asset, onNavigate = {}, showSnackBar = {})
    }
}
