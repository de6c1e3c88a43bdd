package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.attachment.FileAsset
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.titleItem.TitleItem
import android.net.Uri
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.citations.CitationContent
import com.salesforce.android.smi.network.data.domain.webview.TemplatedWebView

/** A message with fixed content: text, attachments, a link or a web view. */
sealed class StaticContentFormat : MessageFormat {
    data class TextFormat(val text: String, val citationContent: CitationContent? = null) : StaticContentFormat() {
        override val formatType get() = StaticContentFormatType.Text
    }

    data class AttachmentsFormat(val text: String?, val attachments: List<FileAsset>) : StaticContentFormat() {
        override val formatType get() = StaticContentFormatType.Attachments
    }

    data class RichLinkFormat(val linkItem: LinkItem, val image: FileAsset.ImageAsset? = null) : StaticContentFormat() {
        override val formatType get() = StaticContentFormatType.RichLink

        data class LinkItem(val uri: Uri, val titleItem: TitleItem, val description: String? = null)
    }

    data class WebViewFormat(val templatedWebView: TemplatedWebView) : StaticContentFormat() {
        override val formatType get() = StaticContentFormatType.WebView
    }

    enum class StaticContentFormatType : MessageFormat.FormatType {
        Attachments, RichLink, Text, WebView;

        companion object {
            fun enumValueOfOrNull(value: String): StaticContentFormatType? = entries.firstOrNull { it.name == value }
        }
    }
}
