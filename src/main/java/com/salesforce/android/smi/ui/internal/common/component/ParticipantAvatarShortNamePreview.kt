/*
 * Previews ParticipantAvatar for an agent with a single-word name, in contrast to the two-word
 * name in the agent preview.
 */
package com.salesforce.android.smi.ui.internal.common.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.salesforce.android.smi.network.data.domain.participant.ParticipantRoleType

@Preview
@Composable
@SMIThemePreviews
internal fun ParticipantAvatarShortNamePreview() {
    ParticipantAvatar(
        name = "Agent",
        roleType = ParticipantRoleType.Agent,
    )
}
