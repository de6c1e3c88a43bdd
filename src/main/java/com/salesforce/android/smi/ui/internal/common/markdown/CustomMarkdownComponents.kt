package com.salesforce.android.smi.ui.internal.common.markdown

import com.mikepenz.markdown.compose.components.MarkdownComponent
import com.salesforce.android.smi.ui.internal.common.markdown.components.InternalMarkdownParagraph
import com.salesforce.android.smi.ui.internal.common.markdown.components.InternalMarkdownTable

/** The SDK's own renderings of markdown elements: paragraphs with tappable phone numbers and e-mail addresses, tables. */
internal object CustomMarkdownComponents {
    val paragraph: MarkdownComponent = { InternalMarkdownParagraph(it.content, it.node, style = it.typography.paragraph) }

    val table: MarkdownComponent = { InternalMarkdownTable(it) }

    /** Draws nothing. */
    val ignored: MarkdownComponent = {}
}
