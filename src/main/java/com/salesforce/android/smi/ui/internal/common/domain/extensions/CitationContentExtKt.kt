package com.salesforce.android.smi.ui.internal.common.domain.extensions

import android.content.Context
import android.text.SpannableStringBuilder

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.citations.CitationContent
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.citations.CitedDetails
import com.salesforce.android.smi.ui.R

/**
 * This function inserts inline citations into the given text based on the provided citation data.
 *
 * @param text The original text to which the inline citations will be added.
 * @param insertBlock A lambda function that takes the number of a citation and returns the string to be inserted.
 * @return The modified text with inline citations added.
 */
internal fun CitationContent.insertInlineCitations(
    text: String,
    insertBlock: (citationIndex: Int) -> String
): String {
    val citationMetadata = mutableListOf<CitationMetadata>()
    val spannableString = SpannableStringBuilder(text)

    // Citation numbers are 1-based. A citation without inline metadata is appended at the end of
    // the text, and a negative offset also means end of text.
    citations.forEachIndexed { citationIndex, citedContent ->
        citedContent.citedDetails
            .run {
                when (this) {
                    is CitedDetails.InlineMetadataCitedDetails -> inlineMetadata
                    else -> null
                }
            }.takeIf { inlineMetadataList ->
                !inlineMetadataList.isNullOrEmpty()
            }?.forEach { inlineMetadata ->
                citationMetadata.add(
                    CitationMetadata(
                        citationIndex.inc(),
                        inlineMetadata.citedLocationOffset.ifNegative(spannableString.length)
                    )
                )
            } ?: citationMetadata.add(CitationMetadata(citationIndex.inc(), text.length))
    }
    // Insertions go left to right by original offset. Citations sharing an offset appear in
    // ascending number, e.g. [1][2].
    citationMetadata.sortWith(
        compareBy<CitationMetadata> {
            it.offset
        }.thenBy {
            it.number
        }
    )
    // Each insertion shifts every later offset. For example, with " [1]" (4 chars) inserted at 2,
    // a citation at 4 lands at 8.
    var totalInsertedCharacters = 0

    citationMetadata.forEach { citation ->
        val sequence = insertBlock(citation.number)

        val totalOffsetWithInsertions = citation.run {
            offset + totalInsertedCharacters
        }.run {
            // Offsets past the current length are clamped to the end so insert does not throw.
            if (this > spannableString.length) {
                spannableString.length
            } else {
                this
            }
        }

        spannableString.insert(
            totalOffsetWithInsertions,
            sequence
        )

        totalInsertedCharacters += sequence.length
    }

    return spannableString.toString()
}

/**
 * This function inserts inline citations into the given text using the localized inline citation title.
 *
 * @param text The original text to which the inline citations will be added.
 * @return The modified text with inline citations added.
 */
@Composable
internal fun CitationContent.insertInlineCitations(
    text: String
): String {
    val context: Context = LocalContext.current
    // The lambda is remembered per context, so recompositions reuse it instead of creating a new
    // one.
    return insertInlineCitations(
        text = text,
        insertBlock = remember(context) {
            { number: Int ->
                context.run {
                    String.SPACE + getString(R.string.smi_citation_inline_title, number)
                }
            }
        }
    )
}
