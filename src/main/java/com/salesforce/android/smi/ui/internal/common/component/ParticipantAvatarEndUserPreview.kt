/*
 * Previews ParticipantAvatar for the end-user role with the one-word name You, leaving the size
 * and other parameters at their defaults.
 */
package com.salesforce.android.smi.ui.internal.common.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.salesforce.android.smi.network.data.domain.participant.ParticipantRoleType

@Composable
@Preview
@SMIThemePreviews
internal fun ParticipantAvatarEndUserPreview() {
    ParticipantAvatar(
        name = "You",
        roleType = ParticipantRoleType.EndUser,
    )
}
