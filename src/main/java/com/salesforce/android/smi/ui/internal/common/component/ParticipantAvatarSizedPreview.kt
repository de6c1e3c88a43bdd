package com.salesforce.android.smi.ui.internal.common.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.salesforce.android.smi.network.data.domain.participant.ParticipantRoleType
import com.salesforce.android.smi.ui.internal.theme.SMIDimens

@Preview
@Composable
@SMIThemePreviews
internal fun ParticipantAvatarSizedPreview() {
    // Sets size to SMIDimens.Icon.dp20; the other avatar previews leave size at its default.
    ParticipantAvatar(
        name = "Casey Morgan",
        roleType = ParticipantRoleType.Agent,
        size = SMIDimens.Icon.dp20,
    )
}
