/*
 * Shows the pre-chat screen's heading as a full-width, padded, centered title. Its text comes from
 * the current view mode, and it uses the large title typography and the pre-chat branding text
 * color.
 */
package com.salesforce.android.smi.ui.internal.screens.prechat.components

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import com.salesforce.android.smi.ui.internal.screens.prechat.PreChatViewMode
import com.salesforce.android.smi.ui.internal.screens.prechat.util.mapToString
import com.salesforce.android.smi.ui.internal.theme.SMIDimens
import com.salesforce.android.smi.ui.internal.theme.branding

@Composable
internal fun PreChatTitle(viewMode: PreChatViewMode) {
    Text(
        modifier = Modifier
            .fillMaxWidth()
            .padding(SMIDimens.Padding.dp12)
            .semantics {
                // A polite live region lets screen readers announce the new title when the view
                // mode changes. It waits until current speech finishes instead of interrupting it.
                liveRegion = LiveRegionMode.Polite
            },
        text = viewMode.mapToString(),
        style = MaterialTheme.typography.titleLarge,
        color = MaterialTheme.branding.preChat.prechatText,
        textAlign = TextAlign.Center
    )
}
