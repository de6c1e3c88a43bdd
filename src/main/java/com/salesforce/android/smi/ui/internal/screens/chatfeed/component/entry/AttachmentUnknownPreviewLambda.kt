/*
 * Supplies an inbound AttachmentEntry preview whose single attachment is an UnknownAsset with a
 * CSV MIME type.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry

import androidx.compose.runtime.Composable
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.attachment.FileAsset

/**
 * Unlike the image previews, no File is passed, so this shows a non-image attachment instead.
 */
@Composable
internal fun PreviewAttachmentEntry_UnknownPreview() = AttachmentEntry(
    inbound = true,
    entryId = "entryId",
    attachments = listOf(
        FileAsset.UnknownAsset("", null, "text/csv", "")
    ),
    text = "Text",
)
