/*
 * Shows a system message with a title and an optional link by handing its inputs directly to
 * RichLinkEntry, with false always passed as the first positional argument.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry

import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.salesforce.android.smi.ui.internal.common.preview.ExcludeFromJacocoGeneratedReport
import com.salesforce.android.smi.ui.internal.theme.SMITheme

@Composable
internal fun SystemMessageWebViewEntry(
    entryId: String,
    title: String,
    uri: Uri?
) {
    RichLinkEntry(
        false,
        entryId,
        title,
        uri
    )
}

@Preview(showBackground = true)
@ExcludeFromJacocoGeneratedReport
@Composable
private fun SystemMessageWebViewEntryPreview() {
    SMITheme {
        // The preview parses a fixed URI, so the link path with a non-null uri is rendered under
        // SMITheme.
        SystemMessageWebViewEntry(
            entryId = "Some-Entry-Id",
            title = "Learn More",
            uri = Uri.parse("https://www.site.example/")
        )
    }
}
