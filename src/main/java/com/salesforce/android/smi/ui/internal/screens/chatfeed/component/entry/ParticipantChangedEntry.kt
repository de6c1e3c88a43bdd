/*
 * Renders a chat-feed line announcing that a participant joined or left, wrapped in DateBreakEntry
 * with the event timestamp. Inside, a row sets a 20dp avatar built from the name and role beside a
 * localized sentence picked by the operation, spaced 8dp apart and vertically centred. The
 * composable holds no state, so what it draws depends only on its four arguments. Two previews
 * render sample entries under SMITheme: one stacks three variants, the other shows one inside
 * ChatFeedEntryPreviewLayout.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.event.ParticipantChangedOperation
import com.salesforce.android.smi.network.data.domain.participant.ParticipantRoleType
import com.salesforce.android.smi.ui.R
import com.salesforce.android.smi.ui.internal.common.component.ParticipantAvatar
import com.salesforce.android.smi.ui.internal.common.preview.ExcludeFromJacocoGeneratedReport
import com.salesforce.android.smi.ui.internal.common.preview.ChatFeedEntryPreviewLayout
import com.salesforce.android.smi.ui.internal.theme.SMIDimens
import com.salesforce.android.smi.ui.internal.theme.SMITheme
import com.salesforce.android.smi.ui.internal.theme.branding

/**
 * The name is used twice, once for the avatar and once as the format argument of the message
 * string.
 */
@Composable
fun ParticipantChangedEntry(
    timestamp: Long,
    name: String,
    roleType: ParticipantRoleType,
    operation: ParticipantChangedOperation,
) {
    DateBreakEntry(timestamp, false) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(SMIDimens.Padding.dp8),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            ParticipantAvatar(
                name,
                roleType,
                size = SMIDimens.Icon.dp20,
            )
            // Only Add maps to the joined text, and Remove or any other operation value falls to
            // the else branch and reads as left. For example, Remove with "Bot" gives the left
            // sentence formatted with "Bot".
            val changeString = when (operation) {
                ParticipantChangedOperation.Add -> {
                    stringResource(
                        R.string.smi_participant_changed_joined,
                        name
                    )
                }
                else -> stringResource(
                    R.string.smi_participant_changed_left,
                    name
                )
            }
            // copy(alpha = 1.0f) keeps the branding separator hue but forces it fully opaque, so a
            // translucent separator colour still yields solid text.
            Text(
                text = changeString,
                color = MaterialTheme.branding.chatFeed.chatSeparator.copy(alpha = 1.0f),
                style = MaterialTheme.typography.bodyMedium,
            )
        }
    }
}

@ExcludeFromJacocoGeneratedReport
@Preview
@Composable
private fun ParticipantChangedEntryPreview() = SMITheme {
    // Stacks three variants with 10dp gaps (end user removed, chatbot removed, agent added), which
    // covers both branches of the operation switch.
    Column(verticalArrangement = Arrangement.spacedBy(SMIDimens.Padding.dp10)) {
        ParticipantChangedEntry(
            timestamp = 0,
            name = "You",
            roleType = ParticipantRoleType.EndUser,
            operation = ParticipantChangedOperation.Remove,
        )
        ParticipantChangedEntry(
            timestamp = 0,
            name = "Bot",
            roleType = ParticipantRoleType.Chatbot,
            operation = ParticipantChangedOperation.Remove,
        )
        ParticipantChangedEntry(
            timestamp = 0,
            name = "Agent",
            roleType = ParticipantRoleType.Agent,
            operation = ParticipantChangedOperation.Add,
        )
    }
}

@ExcludeFromJacocoGeneratedReport
@Preview(showBackground = true)
@Composable
private fun ParticipantChangedEntrySinglePreview() = SMITheme {
    ChatFeedEntryPreviewLayout {
        // with(it) runs the entry call with the layout's lambda argument as its receiver.
        with(it) {
            ParticipantChangedEntry(
                timestamp = 0,
                name = "Agent",
                roleType = ParticipantRoleType.Agent,
                operation = ParticipantChangedOperation.Add,
            )
        }
    }
}
