/*
 * Builds the component sets passed to the markdown renderer. One set swaps in the custom paragraph
 * and table renderers and keeps the library defaults for everything else. The other set maps most
 * elements to an empty lambda. An extension gives each component model its node's unescaped text.
 */
package com.salesforce.android.smi.ui.internal.common.markdown

import com.mikepenz.markdown.compose.components.MarkdownComponent
import com.mikepenz.markdown.compose.components.MarkdownComponentModel
import com.mikepenz.markdown.compose.components.MarkdownComponents
import com.mikepenz.markdown.compose.components.markdownComponents
import com.mikepenz.markdown.utils.getUnescapedTextInNode

/**
 * Only paragraph and table are overridden here; every other element keeps the default that
 * markdownComponents supplies.
 */
fun internalMarkdownComponents(): MarkdownComponents {
    val components = CustomMarkdownComponents
    return markdownComponents(
        paragraph = components.paragraph,
        table = components.table
    )
}

/**
 * Renders only line ends and paragraphs with the custom components; every other markdown element renders nothing.
 */
fun internalLocalMarkdownComponents(): MarkdownComponents {
    val ignored = CustomMarkdownComponents.ignored
    val paragraph = CustomMarkdownComponents.paragraph
    // An empty composable lambda, so any element mapped to it emits no UI at all.
    val skip: MarkdownComponent = {}
    return markdownComponents(
        text = skip,
        eol = ignored,
        codeFence = skip,
        codeBlock = skip,
        heading1 = skip,
        heading2 = skip,
        heading3 = skip,
        heading4 = skip,
        heading5 = skip,
        heading6 = skip,
        setextHeading1 = skip,
        setextHeading2 = skip,
        blockQuote = skip,
        paragraph = paragraph,
        orderedList = skip,
        unorderedList = skip,
        image = skip,
        horizontalRule = skip,
        table = skip,
        checkbox = skip
    )
}

/**
 * Pulls the node's text out of the model's full content string, with markdown escapes removed.
 */
fun MarkdownComponentModel.getUnescapedTextInNode(): String = node.getUnescapedTextInNode(content)
