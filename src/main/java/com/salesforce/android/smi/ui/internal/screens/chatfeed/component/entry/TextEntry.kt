/*
 * Draws one chat text message as a bubble. It first picks a semantics modifier from the optional
 * test tag, then wraps the content in MessageBubble. Inside the bubble it sets a text style whose
 * color depends on direction, renders the message as markdown with inline citations inserted when
 * present, and adds a citation footer only when there are citations. The previews below cover
 * inbound markdown, a phone number, a single link citation and outbound text.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.tooling.preview.Preview
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.citations.Citation
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.citations.CitationContent
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.citations.CitedReference
import com.salesforce.android.smi.ui.internal.common.component.LocalViewComponents
import com.salesforce.android.smi.ui.internal.common.domain.extensions.insertInlineCitations
import com.salesforce.android.smi.ui.internal.common.markdown.MarkdownRoot
import com.salesforce.android.smi.ui.internal.common.preview.ExcludeFromJacocoGeneratedReport
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common.CitationFooter
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common.MessageBubble
import com.salesforce.android.smi.ui.internal.theme.SMITheme
import com.salesforce.android.smi.ui.internal.theme.branding

/**
 * The opt-in is required because invisibleToUser is an experimental Compose UI API.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
internal fun TextEntry(
    isLocal: Boolean,
    entryId: String,
    text: String,
    citationContent: CitationContent? = null,
    textEntryTestTag: String? = null,
) {
    // With no test tag the bubble node is marked invisibleToUser, so accessibility services skip
    // it. With a tag, only the testTag is set and the node stays exposed. In both cases
    // mergeDescendants is false, so child nodes keep their own semantics.
    val modifier: Modifier = when (textEntryTestTag) {
        null -> Modifier.semantics(mergeDescendants = false) {
            invisibleToUser()
        }
        else -> Modifier.semantics(mergeDescendants = false) {
            testTag = textEntryTestTag
        }
    }
    // The handler is read here, in composable scope, so its openUri can later be passed to the
    // citation footer as the link-click callback.
    val uriHandler = LocalUriHandler.current
    MessageBubble(
        modifier = modifier,
        isLocal = isLocal,
        entryId = entryId,
    ) {
        // A local entry uses the sent-bubble text color and a remote entry uses the
        // received-bubble color, matching the isLocal value given to MessageBubble.
        val textColor = when (isLocal) {
            true -> MaterialTheme.branding.chatFeed.sentBubbleText
            false -> MaterialTheme.branding.chatFeed.receivedBubbleText
        }
        Column {
            // Every text composable below this point, including the markdown renderer, inherits
            // bodyMedium in the chosen color unless it overrides it.
            CompositionLocalProvider(
                LocalTextStyle provides MaterialTheme.typography.bodyMedium.copy(color = textColor)
            ) {
                val viewComponents = LocalViewComponents.current
                // Falls back to the plain text when there are no citations to inline
                val contentText = citationContent?.insertInlineCitations(text) ?: text
                // MarkdownContent receives the original text, while the default lambda renders
                // contentText, which may contain the inserted citations.
                viewComponents.MarkdownContent(text) {
                    MarkdownRoot(content = contentText, isSent = isLocal)
                }
            }
            // The footer appears only when citationContent is non-null and its citation list is
            // non-empty. Null content or an empty list leaves just the markdown.
            citationContent
                ?.takeIf { it.citations.isNotEmpty() }
                ?.let { CitationFooter(it, uriHandler::openUri) }
        }
    }
}

@Preview(showBackground = true)
@ExcludeFromJacocoGeneratedReport
@Composable
private fun TextBubbleInboundPreview() {
    SMITheme {
        // This preview exercises bold and italic markdown across line breaks in a received bubble,
        // with no citations.
        TextEntry(
            isLocal = false,
            entryId = "Inbound-Some-Entry-Id",
            text = "What the \n **keyboard cat** \n _All!_",
            citationContent = null,
            textEntryTestTag = null
        )
    }
}

@Preview(showBackground = true)
@ExcludeFromJacocoGeneratedReport
@Composable
private fun TextBubbleInboundPhoneNumberPreview() {
    SMITheme {
        // This preview shows how a digit run such as 1234567890 renders inside received markdown
        // text.
        TextEntry(
            isLocal = false,
            entryId = "Inbound-Some-Entry-Id",
            text = "This has a phone \n number 1234567890",
            citationContent = null,
            textEntryTestTag = null,
        )
    }
}

@Preview(showBackground = true)
@ExcludeFromJacocoGeneratedReport
@Composable
private fun TextBubbleInboundMultipleCitationsPreview() {
    SMITheme {
        // A single link citation makes the footer appear and passes the content through
        // insertInlineCitations.
        TextEntry(
            isLocal = false,
            entryId = "Inbound-Some-Entry-Id",
            text = "What the \n **keyboard cat** \n _All!_",
            citationContent = CitationContent(
                citations = listOf(
                    Citation(
                        citedReference = CitedReference.LinkCitedReference(
                            url = "https://docs.site.example/sample-article",
                            label = "Sample Source Article",
                        ),
                        citedDetails = null,
                    ),
                )
            ),
            textEntryTestTag = null
        )
    }
}

@Preview(showBackground = true)
@ExcludeFromJacocoGeneratedReport
@Composable
private fun TextBubbleOutboundPreview() {
    SMITheme {
        // With isLocal true, this preview renders the sent-bubble colors and alignment for plain,
        // non-markdown text.
        TextEntry(
            isLocal = true,
            entryId = "Outbound-Some-Entry-Id",
            text = "I thought what I'd do was, I'd pretend I was one of those deaf-mutes.",
            citationContent = null,
            textEntryTestTag = null
        )
    }
}
