/*
 * Renders the source links attached to a chat message as a wrapping, centred row of numbered
 * buttons. CitationFooter walks the citation list and keeps only link references. It parses each
 * URL and hands it, with its label and list position, to CitationButton. CitationButton builds the
 * button text and, when tapped, passes the URL string back through the shared onSelection
 * callback.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common

import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.citations.Citation
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.citations.CitationContent
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.citations.CitedReference
import com.salesforce.android.smi.ui.R
import com.salesforce.android.smi.ui.internal.common.preview.ExcludeFromJacocoGeneratedReport
import com.salesforce.android.smi.ui.internal.theme.SMIDimens
import com.salesforce.android.smi.ui.internal.theme.SMITheme
import com.salesforce.android.smi.ui.internal.theme.getBranding

@Composable
private fun CitationButton(
    index: Int,
    uri: Uri?,
    label: String?,
    onSelection: (String) -> Unit
) {
    // The label takes priority over the URL host; when both are null no button is drawn, and later
    // buttons keep their own numbers instead of closing the gap.
    val urlHost = label ?:  uri?.host
    if (urlHost != null) {
        val onInverseSurfaceColor = MaterialTheme.getBranding().chatFeed.citationButtonBackground
        val surfaceInverseColor = MaterialTheme.getBranding().chatFeed.citationButtonText
        // The position is shown 1-based, so the citation at index 0 is formatted as 1, together
        // with its host or label.
        val urlText = stringResource(
            id = R.string.smi_citation_source_button_title,
            index + 1, urlHost
        )

        // textButtonColors takes container, content, disabled container and disabled content
        // colours in that order, so background branding fills the container and text branding the
        // content, whether the button is enabled or not.
        TextButton(
            onClick = { onSelection(uri.toString()) },
            shape = RoundedCornerShape(SMIDimens.Radius.dp8),
            colors = ButtonDefaults.textButtonColors(
                onInverseSurfaceColor,
                surfaceInverseColor,
                onInverseSurfaceColor,
                surfaceInverseColor
            ),
            contentPadding = PaddingValues(all = SMIDimens.Padding.dp8)
        ) {
            Text(urlText, style = MaterialTheme.typography.bodyMedium)
        }
    }

}

/**
 * Shows two citations with long labels in a 400dp-wide frame to check wrapping; because labels are
 * given, they supply the button text rather than the URL host.
 */
@Preview(showBackground = true, widthDp = 400)
@Composable
@ExcludeFromJacocoGeneratedReport
private fun CitationContentEntryPreview() {
    SMITheme {
        CitationFooter(
            citationContent = CitationContent(
                listOf(
                    Citation(
                        citedReference = CitedReference.LinkCitedReference(
                            url = "",
                            label = "Long Citation sources that are present in the body label- region 1"
                        ),
                        citedDetails = null,
                    ),
                    Citation(
                        citedReference = CitedReference.LinkCitedReference(
                            url = "",
                            label = "Long Citation sources that are present in the body label- region 2"
                        ),
                        citedDetails = null,
                    )
                )
            ),
            onSelection = {}
        )
    }
}


@OptIn(ExperimentalLayoutApi::class)
@Composable
fun CitationFooter(citationContent: CitationContent, onSelection: (String) -> Unit) {
    val citations = citationContent.citations
    // FlowRow starts a new line when the next button no longer fits, puts 8dp gaps between items
    // and between lines, and centres each line horizontally.
    FlowRow(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = SMIDimens.Padding.dp8),
        verticalArrangement = Arrangement.spacedBy(SMIDimens.Padding.dp8, Alignment.CenterVertically),
        horizontalArrangement = Arrangement.spacedBy(SMIDimens.Padding.dp8, Alignment.CenterHorizontally)
    ) {
        // The index counts the whole list, so skipped non-link citations still use up a number:
        // with a link, then a non-link, then a link, the buttons read 1 and 3.
        citations.forEachIndexed { index, citation ->
            val citedReference = citation.citedReference
            if (citedReference is CitedReference.LinkCitedReference) {
                CitationButton(
                    index = index,
                    uri = Uri.parse(citedReference.url),
                    label = citedReference.label,
                    onSelection = onSelection
                )
            }
        }
    }

}
