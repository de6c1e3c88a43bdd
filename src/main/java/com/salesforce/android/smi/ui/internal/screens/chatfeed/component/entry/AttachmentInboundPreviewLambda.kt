/*
 * Supplies a preview of AttachmentEntry for the inbound side, with one image attachment and a
 * short caption.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry

import androidx.compose.runtime.Composable
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.attachment.FileAsset
import java.io.File

/**
 * Only inbound differs from the outbound preview; every other argument matches it.
 */
@Composable
internal fun PreviewAttachmentEntry_InboundPreview() = AttachmentEntry(
    inbound = true,
    entryId = "entryId",
    attachments = listOf(
        FileAsset.ImageAsset("", null, "image/*", null, File(""))
    ),
    text = "Text",
)
