/*
 * Shows participant client menu options as a scrollable card of bold, tappable rows, and passes
 * the tapped item back through onSelectMenuItem. Branding from MaterialTheme.getBranding() sets
 * the card background and each row's background, text and pressed colors. The card's semantics
 * give it a title for screen readers. A preview renders three sample items inside SMITheme.
 */
package com.salesforce.android.smi.ui.internal.screens.options.components

import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.paneTitle
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.titleItem.TitleItem
import com.salesforce.android.smi.ui.R
import com.salesforce.android.smi.ui.internal.common.component.CardMenu
import com.salesforce.android.smi.ui.internal.common.component.CardMenuItem
import com.salesforce.android.smi.ui.internal.common.preview.ExcludeFromJacocoGeneratedReport
import com.salesforce.android.smi.ui.internal.theme.SMITheme
import com.salesforce.android.smi.ui.internal.theme.getBranding

@Composable
fun ClientMenu(
    modifier: Modifier = Modifier,
    menuItems: List<OptionItem.TypedOptionItem.ParticipantClientMenuOptionItem>,
    onSelectMenuItem: (OptionItem) -> Unit,
) {
    // Resolved once so contentDescription and paneTitle announce the same string.
    val menuTitle = stringResource(id = R.string.smi_participant_client_menu_title_accessibility)
    CardMenu(
        modifier = modifier.semantics {
            contentDescription = menuTitle
            // An assertive live region makes screen readers interrupt current speech to announce
            // changes to the card.
            liveRegion = LiveRegionMode.Assertive
            paneTitle = menuTitle
        },
        isScrollable = true,
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.getBranding().options.participantClientMenuItemBackground,
        ),
    ) {
        // Only the last row hides its divider: with three items, indices 0 and 1 show one and
        // index 2 does not. An empty list renders an empty card.
        menuItems.forEachIndexed { index, item ->
            CardMenuItem(
                text = item.titleItem.title,
                onClick = { onSelectMenuItem(item) },
                hideDivider = index == menuItems.lastIndex,
                textStyle = MaterialTheme.typography.bodyLarge.copy(fontWeight = FontWeight.Bold),
                textButtonColors = ButtonDefaults.buttonColors(
                    containerColor = MaterialTheme.getBranding().options.participantClientMenuItemBackground,
                    contentColor = MaterialTheme.getBranding().options.participantClientMenuItemText,
                ),
                pressedColor =
                MaterialTheme.getBranding().options.participantClientMenuItemFocusBackground,
            )
        }
    }
}

@ExcludeFromJacocoGeneratedReport
@Composable
private fun ClientMenuPreview() {
    // Builds ids item0 to item2 with titles "Title 0" to "Title 2".
    val menuItems = List(3) { index ->
        OptionItem.TypedOptionItem.ParticipantClientMenuOptionItem(
            optionId = "item$index",
            titleItem = TitleItem.DefaultTitleItem("Title $index"),
        )
    }

    // Renders with the library theme's branding and typography.
    SMITheme {
        ClientMenu(
            menuItems = menuItems,
            onSelectMenuItem = {},
        )
    }
}
