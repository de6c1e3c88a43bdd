/*
 * Previews ParticipantAvatar for an agent with a two-word name and the default size, which is the
 * same name the chatbot preview uses.
 */
package com.salesforce.android.smi.ui.internal.common.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.salesforce.android.smi.network.data.domain.participant.ParticipantRoleType

@Preview
@Composable
@SMIThemePreviews
internal fun ParticipantAvatarAgentPreview() {
    ParticipantAvatar(
        name = "Test Agent",
        roleType = ParticipantRoleType.Agent
    )
}
