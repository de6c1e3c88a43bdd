/*
 * Supplies a preview of AttachmentEntry for the outbound side, with one image attachment and a
 * short caption.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry

import androidx.compose.runtime.Composable
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.attachment.FileAsset
import java.io.File

/**
 * Setting inbound to false is the only change from the inbound preview, so the pair shows one
 * entry per side.
 */
@Composable
internal fun PreviewAttachmentEntry_OutboundPreview() = AttachmentEntry(
    inbound = false,
    entryId = "entryId",
    attachments = listOf(
        FileAsset.ImageAsset("", null, "image/*", null, File(""))
    ),
    text = "Text",
)
