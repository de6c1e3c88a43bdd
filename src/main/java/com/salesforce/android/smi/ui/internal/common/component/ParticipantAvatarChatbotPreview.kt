/*
 * Previews ParticipantAvatar with the chatbot role and the same name as the agent preview, so any
 * visual difference comes from the role alone.
 */
package com.salesforce.android.smi.ui.internal.common.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.salesforce.android.smi.network.data.domain.participant.ParticipantRoleType

@Composable
@Preview
@SMIThemePreviews
internal fun ParticipantAvatarChatbotPreview() {
    ParticipantAvatar(
        name = "Test Agent",
        roleType = ParticipantRoleType.Chatbot
    )
}
