/*
 * Previews ParticipantMoreAvatar with no arguments, so it renders with all of its default
 * parameters.
 */
package com.salesforce.android.smi.ui.internal.common.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Composable
@Preview
@SMIThemePreviews
internal fun ParticipantMoreAvatarPreview() {
    ParticipantMoreAvatar()
}
