/*
 * Shows a bottom-anchored dialog menu that adds chat attachments from the photo picker, the camera
 * or the document picker, with at most five attachments in total. BottomSheetMenu registers every
 * activity-result launcher on each composition, whether or not the menu is open, so results that
 * arrive after the dialog has closed still reach onAttachmentsUpdated. Each menu item goes through
 * launchMenuAction, which runs the launch only when availableAttachmentRoom reports free slots and
 * otherwise shows the limit snackbar. The camera path runs in order: permission request, then file
 * URI creation kept in saveable state, then TakePicture, whose result reads that stored URI.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.input

import android.Manifest
import android.content.Context
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.window.DialogWindowProvider
import com.salesforce.android.smi.ui.R
import com.salesforce.android.smi.ui.internal.common.component.CardMenu
import com.salesforce.android.smi.ui.internal.common.component.CardMenuItem
import com.salesforce.android.smi.ui.internal.common.domain.extensions.createFileUri
import com.salesforce.android.smi.ui.internal.common.preview.ExcludeFromJacocoGeneratedReport
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common.Attachment
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common.SupportedFileType
import com.salesforce.android.smi.ui.internal.theme.SMIDimens
import com.salesforce.android.smi.ui.internal.theme.SMITheme
import kotlinx.coroutines.launch

/**
 * Permission requested each time the camera item is tapped, before any capture file is created.
 */
private const val CAMERA_PERMISSION = Manifest.permission.CAMERA

/**
 * Passes zero current attachments, so all five slots are free and the photo item uses the
 * multi-item picker branch.
 */
@Composable
@ExcludeFromJacocoGeneratedReport
private fun BottomActionMenuPreview() {
    SMITheme {
        BottomSheetMenu(true, 0, {}, {}, {})
    }
}

/**
 * Wraps the caller's items in one card and puts a separate Cancel card beneath it; Cancel, back
 * press and outside taps all end in the same onDismiss.
 */
@Composable
private fun BottomDialogContainer(
    dialogProperties: DialogProperties,
    onDismiss: () -> Unit,
    content: @Composable ColumnScope.() -> Unit,
) {
    Dialog(
        onDismissRequest = onDismiss,
        properties = dialogProperties
    ) {
        // The dialog window is reached through the view's parent; if that cast fails, the dim
        // change is skipped and the window keeps its default dim.
        val dialogWindowProvider = LocalView.current.parent as? DialogWindowProvider
        dialogWindowProvider?.window?.setDimAmount(0.2f)
        // Filling the whole dialog and aligning BottomCenter pins both cards to the bottom edge,
        // inset by 8 dp.
        Box(
            Modifier.fillMaxSize(1f)
                .padding(SMIDimens.Padding.dp8),
            contentAlignment = Alignment.BottomCenter
        ) {
            Column(
                verticalArrangement = Arrangement.spacedBy(SMIDimens.Padding.dp8),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                CardMenu(content = content)
                CardMenu {
                    CardMenuItem(
                        text = stringResource(R.string.smi_action_cancel),
                        onClick = onDismiss,
                        hideDivider = false,
                        textStyle = MaterialTheme.typography.titleLarge
                    )
                }
            }
        }
    }
}

/**
 * currentAttachmentsSize sets how many more items may be picked; onDismiss runs after every item
 * tap, whether or not the launch happened.
 */
@Composable
internal fun BottomSheetMenu(
    isOpen: Boolean,
    currentAttachmentsSize: Int,
    onDismiss: () -> Unit,
    onAttachmentsUpdated: (List<Attachment>) -> Unit,
    showSnackBar: (String) -> Unit,
    dialogProperties: DialogProperties = DialogProperties(
        dismissOnBackPress = true,
        dismissOnClickOutside = true,
        usePlatformDefaultWidth = false
    )
) {
    val context = LocalContext.current
    val composableScope = rememberCoroutineScope()

    // For example, 3 existing attachments leave 2 free slots, and 7 leave -2, which is clamped to
    // 0.
    val availableItems = availableAttachmentRoom(currentAttachmentsSize)

    // contentResolver.getType returns null for an unknown type, so an Attachment may carry a null
    // mimeType.
    val multipleFilePickerRequest = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.OpenMultipleDocuments(),
        onResult = { uris: List<Uri> ->
            composableScope.launch {
                val attachments = uris.map {
                    Attachment(
                        uri = it,
                        mimeType = context.contentResolver.getType(it)
                    )
                }
                onAttachmentsUpdated(attachments)
            }
        }
    )

    // A single pick uses the single-item picker, otherwise the picker is limited to the free slots
    val photoPickerLauncher = if (availableItems == 1) {
        // PickVisualMedia delivers null when the user backs out, which is then reported as an
        // empty list.
        rememberLauncherForActivityResult(
            contract = ActivityResultContracts.PickVisualMedia(),
            onResult = { uri: Uri? ->
                composableScope.launch {
                    val attachments = if (uri != null) {
                        listOf(
                            Attachment(
                                uri = uri,
                                mimeType = context.contentResolver.getType(uri)
                            )
                        )
                    } else {
                        emptyList()
                    }
                    onAttachmentsUpdated(attachments)
                }
            }
        )
    } else if (availableItems in 2..5) {
        // PickMultipleVisualMedia requires maxItems above 1, which is why one free slot uses the
        // single picker; with 3 existing attachments the picker allows 2.
        rememberLauncherForActivityResult(
            contract = ActivityResultContracts.PickMultipleVisualMedia(maxItems = availableItems),
            onResult = { uris: List<Uri> ->
                composableScope.launch {
                    val attachments = uris.map {
                        Attachment(
                            uri = it,
                            mimeType = context.contentResolver.getType(it)
                        )
                    }
                    onAttachmentsUpdated(attachments)
                }
            }
        )
    } else {
        // With no free slot there is no photo launcher, but launchMenuAction also blocks the tap
        // at 0, so this null is never launched.
        null
    }

    // rememberSaveable keeps the capture URI across activity recreation while the camera app is in
    // front, so the TakePicture result can still find the file.
    var cameraImageUri by rememberSaveable { mutableStateOf<Uri?>(null) }

    val cameraLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.TakePicture(),
        onResult = { success: Boolean ->
            if (success) {
                // A failed or cancelled capture reports nothing and leaves cameraImageUri set
                // until the next granted request overwrites it.
                composableScope.launch {
                    // If the stored URI is missing, an empty list is reported instead of an
                    // attachment.
                    val attachments = cameraImageUri?.let {
                        listOf(
                            Attachment(
                                uri = it,
                                mimeType = context.contentResolver.getType(it)
                            )
                        )
                    } ?: emptyList()
                    onAttachmentsUpdated(attachments)
                    cameraImageUri = null // Reset after processing
                }
            }
        }
    )

    val cameraPermissionLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.RequestPermission(),
        onResult = { isGranted: Boolean ->
            if (isGranted) {
                composableScope.launch {
                    // When no file URI can be created, the camera is not opened and nothing is
                    // reported; a denied permission likewise does nothing.
                    val imageUri = context.createFileUri()
                    if (imageUri != null) {
                        cameraImageUri = imageUri // Store URI first
                        cameraLauncher.launch(imageUri) // Then launch camera
                    }
                }
            }
        }
    )

    // Only the dialog depends on isOpen; the launchers above stay registered while it is closed.
    if (isOpen) {
        BottomDialogContainer(
            dialogProperties = dialogProperties,
            onDismiss = onDismiss
        ) {
            CardMenuItem(
                text = R.string.smi_feed_action_menu_photo_send,
                leadingIcon = {
                    Icon(
                        painter = painterResource(R.drawable.photo_light),
                        contentDescription = stringResource(R.string.smi_feed_action_menu_photo_cd_send)
                    )
                },
                trailingIcon = {
                    Icon(
                        painter = painterResource(R.drawable.chevron_right_outline),
                        contentDescription = null
                    )
                },
                onClick = {
                    context.launchMenuAction(availableItems, showSnackBar) {
                        // The photo launcher is nullable; the safe call does nothing when it is
                        // null. The visual-media request restricts the picker to images.
                        photoPickerLauncher?.launch(
                            PickVisualMediaRequest(mediaType = ActivityResultContracts.PickVisualMedia.ImageOnly)
                        )
                    }
                    onDismiss()
                }
            ) // Photo
            CardMenuItem(
                text = R.string.smi_feed_action_menu_photo_take,
                leadingIcon = {
                    Icon(
                        painter = painterResource(R.drawable.camera_light),
                        contentDescription = stringResource(R.string.smi_feed_action_menu_photo_cd_take)
                    )
                },
                trailingIcon = {
                    Icon(
                        painter = painterResource(R.drawable.chevron_right_outline),
                        contentDescription = null
                    )
                },
                onClick = {
                    context.launchMenuAction(availableItems, showSnackBar) {
                        // If the permission is already granted, the result arrives as granted
                        // without showing a prompt, so the camera opens straight away.
                        cameraPermissionLauncher.launch(CAMERA_PERMISSION)
                    }
                    onDismiss()
                }
            ) // Camera
            CardMenuItem(
                text = R.string.smi_feed_action_menu_file_send,
                leadingIcon = {
                    Icon(
                        painter = painterResource(R.drawable.paperclip_light),
                        contentDescription = stringResource(R.string.smi_feed_action_menu_file_cd_send)
                    )
                },
                trailingIcon = {
                    Icon(
                        painter = painterResource(R.drawable.chevron_right_outline),
                        contentDescription = null
                    )
                },
                onClick = {
                    context.launchMenuAction(availableItems, showSnackBar) {
                        // Passes the MIME types from SupportedFileType as the document picker's
                        // filter; the number of files returned is not limited by the free slots
                        // here.
                        multipleFilePickerRequest.launch(SupportedFileType.flatMapValues)
                    }
                    onDismiss()
                },
                hideDivider = false
            ) // File
        }
    }
}

/**
 * Free slots are max minus current, clamped to 0..max: 5 current gives 0, and a negative count
 * such as -1 gives 6, clamped to 5.
 */
private fun availableAttachmentRoom(currentAttachmentsSize: Int, max: Int = 5): Int =
    (max - currentAttachmentsSize).coerceIn(0, max)

/**
 * Gate shared by all three menu items: it either runs launchBlock or shows the localized
 * limit-reached message through showSnackBar.
 */
private fun Context.launchMenuAction(
    availableItems: Int,
    showSnackBar: (String) -> Unit,
    launchBlock: () -> Unit
) {
    // The upper bound 5 equals the default max in availableAttachmentRoom, so only a result of 0
    // reaches the snackbar.
    if (availableItems in 1..5) {
        launchBlock()
    } else {
        val actionPhotoLimit =
            getString(R.string.smi_alert_attachment_limit_reached)
        showSnackBar(actionPhotoLimit)
    }
}
