/*
 * Shows the attachments picked for an outgoing message as a horizontal row of previews, each with
 * a cancel badge that reports its index upward for removal. InputFieldAttachments owns the scroll
 * state and a flag that says whether the last change to the list was an addition.
 * populateAttachmentRow fills the row and clears that flag just before a removal. A LaunchedEffect
 * keyed on the list size then scrolls to the end only when items were added.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.input

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Badge
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.semantics.traversalIndex
import androidx.compose.ui.tooling.preview.Preview
import com.salesforce.android.smi.common.internal.util.FileUtil
import com.salesforce.android.smi.ui.R
import com.salesforce.android.smi.ui.internal.common.domain.extensions.scrollToBottom
import com.salesforce.android.smi.ui.internal.common.preview.ExcludeFromJacocoGeneratedReport
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common.Attachment
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common.AttachmentRendering
import com.salesforce.android.smi.ui.internal.theme.SMIDimens
import com.salesforce.android.smi.ui.internal.theme.SMITheme
import com.salesforce.android.smi.ui.internal.theme.branding
import com.salesforce.android.smi.ui.internal.theme.icons

/**
 * Tag set on the row's semantics so tests can find the attachment row.
 */
internal const val INPUT_FIELD_ATTACHMENTS_TEST_TAG = "INPUT_FIELD_ATTACHMENTS_TEST_TAG"

// Orders the attachment item for accessibility traversal
private inline fun Modifier.applyIndexSemantics(index: Int) = semantics { traversalIndex = index.toFloat() }

/**
 * Helper Composable to render the attachments selected to be sent as a message.
 *
 * @param attachments list of currently selected attachments
 * @param onIndexRemoved callback that propagates upwards the index of the selected attachment to remove
 */
@Composable
internal fun InputFieldAttachments(
    attachments: List<Attachment>,
    onIndexRemoved: (index: Int) -> Unit
) {
    // The effect below and the LazyRow share this state, so scrolling here moves the row that is
    // shown.
    val scrollState = rememberLazyListState()
    // Starts true so that the first run of the effect, and every later size change not caused by
    // the cancel badge, scrolls to the end.
    var didAddAttachment by remember { mutableStateOf(true) }
    // Keyed on the count, not the list itself, so swapping one attachment for another at the same
    // size does not scroll. For example, going from 2 to 3 items with the flag true scrolls to the
    // third. Tapping cancel makes the count 3 to 2 with the flag false, so the row stays put.
    LaunchedEffect(attachments.size) {
        if (didAddAttachment) {
            scrollState.scrollToBottom()
        }

        // A removal clears the flag only for this size change
        didAddAttachment = true
    }

    // The traversal group makes the traversalIndex values set on each item order the items only
    // within this row. The assertive live region lets accessibility services announce changes to
    // the row.
    LazyRow(
        modifier = Modifier
            .semantics {
                isTraversalGroup = true
                liveRegion = LiveRegionMode.Assertive
                testTag = INPUT_FIELD_ATTACHMENTS_TEST_TAG
            }
            .padding(
                start = SMIDimens.Padding.dp8,
                top = SMIDimens.Padding.dp8,
                end = SMIDimens.Padding.dp8,
                bottom = SMIDimens.Padding.dp4,
            ),
        state = scrollState,
    ) {
        // The lambda is the only way the item code can clear the flag, which stays local to
        // InputFieldAttachments.
        populateAttachmentRow(attachments, onIndexRemoved, didAddAttachment = { didAddAttachment = false })
    }

}

/**
 * Emits one lazy item per attachment, keyed only by position. The index passed to onIndexRemoved
 * is therefore the attachment's current position in the list.
 */
private fun LazyListScope.populateAttachmentRow(
    attachments: List<Attachment>,
    onIndexRemoved: ((index: Int) -> Unit),
    didAddAttachment: () -> Unit
) {
    // Items have no stable keys, so after a removal every later item shifts down one index and
    // recomposes under its new position.
    items(attachments.size) { attachmentIndex ->
        Box(
            modifier = Modifier.sizeIn(maxHeight = SMIDimens.Size.dp96),
            contentAlignment = Alignment.CenterStart,
        ) {
            val attachment = attachments[attachmentIndex]
            // An attachment whose mimeType is null gets only the empty 96dp-capped Box, with no
            // preview and no cancel badge.
            attachment?.mimeType?.let {
                BadgedBox(
                    modifier = Modifier.padding(SMIDimens.Padding.dp8)
                        .applyIndexSemantics(attachmentIndex),
                    badge = {
                        Badge(
                            modifier = Modifier.height(SMIDimens.Size.dp24),
                            containerColor = MaterialTheme.branding.common.cancelButtonBgActive,
                            contentColor = MaterialTheme.branding.common.cancelButtonActive
                        ) {
                            // The flag must be cleared before onIndexRemoved runs. Otherwise the
                            // effect triggered by the smaller count would still see true and
                            // scroll to the end.
                            IconButton(
                                onClick = {
                                    didAddAttachment()
                                    onIndexRemoved(attachmentIndex)
                                }
                            ) {
                                Icon(
                                    MaterialTheme.icons.cancel,
                                    contentDescription = stringResource(id = R.string.smi_action_cancel),
                                    modifier = Modifier.fillMaxSize().applyIndexSemantics(index = attachmentIndex)
                                )
                            }
                        }
                    },
                ) {
                    // Both PDFs and images get a cropped preview of the attachment's uri inside a
                    // Card. Both use the image-preview accessibility label.
                    if (FileUtil.isPdf(attachment.mimeType) || FileUtil.isImage(attachment.mimeType)) {
                        Card {
                            AttachmentRendering(
                                modifier = Modifier
                                    .wrapContentSize()
                                    .applyIndexSemantics(index = attachmentIndex),
                                model = attachment.uri,
                                contentScale = ContentScale.Crop,
                                contentDescription =
                                stringResource(id = R.string.smi_image_preview_accessibility),
                            )
                        }
                    } else {
                        // Any other MIME type falls back to a 64dp file icon, using the MIME type
                        // string as its content description.
                        Box(
                            modifier = Modifier
                                .wrapContentSize()
                                .applyIndexSemantics(index = attachmentIndex),
                            contentAlignment = Alignment.TopCenter,
                        ) {
                            FileIcon(
                                modifier = Modifier.height(SMIDimens.Size.dp64),
                                contentDescription = attachment.mimeType.orEmpty(),
                                mimeType = attachment.mimeType.orEmpty(),
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * The preview only applies the theme and renders no attachments.
 */
@ExcludeFromJacocoGeneratedReport
@Preview
@Composable
private fun InputFieldAttachmentsPreview() {
    SMITheme {
    }
}
