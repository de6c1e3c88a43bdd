/*
 * Renders one chat feed entry that holds file attachments, giving each attachment its own message
 * bubble and placing any caption text under the final one. AttachmentEntry first resolves a local
 * content URI for every attachment, then walks the list by index so that each attachment lines up
 * with its resolved URI. Images and PDFs get a rendered preview, and every other asset kind gets a
 * file icon. The three previews cover an inbound PDF, an inbound unknown asset and an outbound
 * PDF, each wrapped in SMITheme.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry

import android.net.Uri
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.attachment.FileAsset
import com.salesforce.android.smi.ui.internal.common.domain.extensions.getContentUri
import com.salesforce.android.smi.ui.internal.common.preview.ExcludeFromJacocoGeneratedReport
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common.AttachmentRendering
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common.MessageBubble
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common.defaultInboundColors
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.input.FileIcon
import com.salesforce.android.smi.ui.internal.theme.SMIDimens
import com.salesforce.android.smi.ui.internal.theme.SMITheme
import java.io.File

@Composable
fun AttachmentEntry(
    inbound: Boolean,
    entryId: String,
    attachments: List<FileAsset>,
    text: String?,
) {
    // The Android context is read from the composition because getContentUri needs it to resolve
    // each attachment's local file.
    val context = LocalContext.current
    // Pairs of (mime type, content uri) for each attachment
    val filePreviewResults: List<Pair<String, Uri?>> = attachments.map { file ->
        file.mimeType to context.getContentUri(file.file)
    }
    // map keeps order and size, so the same index is valid in both attachments and
    // filePreviewResults. An empty list draws nothing at all, and that includes the text, since
    // the text is only shown beside the last index.
    attachments.forEachIndexed { index, _ ->
        Column {
            // Every bubble uses defaultInboundColors whatever the value of inbound, and zero
            // content padding so the preview or icon reaches the bubble's edges.
            MessageBubble(
                isLocal = inbound,
                entryId = entryId,
                colors = defaultInboundColors(),
                contentPadding = PaddingValues(SMIDimens.zero),
            ) {
                // ImageAsset and PdfAsset share the preview branch, and any other FileAsset
                // subtype falls to the icon.
                when (attachments[index]) {
                    is FileAsset.ImageAsset, is FileAsset.PdfAsset -> {
                        // The preview is kept between 128x64 and 256x256 dp. The local content URI
                        // is preferred, and when getContentUri gives null the asset's remote url
                        // is used instead, which may itself be null.
                        AttachmentRendering(
                            modifier = Modifier.sizeIn(
                                minWidth = SMIDimens.Size.dp128,
                                minHeight = SMIDimens.Size.dp64,
                                maxWidth = SMIDimens.Size.dp256,
                                maxHeight = SMIDimens.Size.dp256,
                            ),
                            model = filePreviewResults[index].second ?: attachments[index].url,
                        )
                    }
                    else -> {
                        // size is applied before padding, so the 96dp box keeps its outer size and
                        // the icon draws within the 8dp inset. A null name becomes an empty
                        // content description.
                        FileIcon(
                            modifier = Modifier
                                .size(width = SMIDimens.Size.dp96, height = SMIDimens.Size.dp96)
                                .padding(SMIDimens.Padding.dp8),
                            mimeType = attachments[index].mimeType,
                            contentDescription = attachments[index].name.orEmpty(),
                        )
                    }
                }
            }
            // This sits inside the loop, so non-empty text is shown only under the last attachment's
            // bubble.
            if (!text.isNullOrEmpty() && index == attachments.lastIndex) {
                TextEntry(inbound, entryId, text, null)
            }
        }
    }
}

/**
 * Inbound PDF with no url and no name, which exercises the preview branch together with the
 * caption under the single bubble.
 */
@ExcludeFromJacocoGeneratedReport
@Preview
@Composable
private fun AttachmentInboundPreview() {
    SMITheme {
        AttachmentEntry(
            inbound = true,
            entryId = "entry",
            attachments = listOf(
                FileAsset.PdfAsset(
                    id = "file",
                    name = null,
                    mimeType = "text/plain",
                    url = null,
                    file = File(""),
                )
            ),
            text = "attachment_inbound_1.txt",
        )
    }
}

/**
 * An UnknownAsset takes the else branch, so this preview shows the file icon with an empty content
 * description.
 */
@ExcludeFromJacocoGeneratedReport
@Preview
@Composable
private fun AttachmentInboundPreviewUnknown() {
    SMITheme {
        AttachmentEntry(
            inbound = true,
            entryId = "entry",
            attachments = listOf(FileAsset.UnknownAsset(id = "file", name = null, mimeType = "text/plain", url = null, uri = Uri.EMPTY, file = File(""))),
            text = "attachment_inbound_1.unknown",
        )
    }
}


/**
 * Same as the inbound PDF preview but with inbound false, which changes isLocal while the bubble
 * colours stay the same.
 */
@ExcludeFromJacocoGeneratedReport
@Preview
@Composable
private fun AttachmentOutboundPreview() {
    SMITheme {
        AttachmentEntry(
            inbound = false,
            entryId = "entry",
            attachments = listOf(
                FileAsset.PdfAsset(
                    id = "file",
                    name = null,
                    mimeType = "text/plain",
                    url = null,
                    file = File(""),
                )
            ),
            text = "attachment_outbound_1.txt",
        )
    }
}
