/*
 * Previews LeaveScreenDialog with placeholder strings bundled in LeaveScreenDialogText for the
 * title, the subtitle and both buttons, while the confirm and close callbacks do nothing.
 */
package com.salesforce.android.smi.ui.internal.common.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
@SMIThemePreviews
internal fun LeaveScreenDialogPreview() {
    LeaveScreenDialog(
        text = LeaveScreenDialogText(
            title = "Title",
            subTitle = "Subtitle text block",
            leaveText = "Leave",
            cancelText = "Cancel"
        ),
        onConfirm = {},
        onClose = {}
    )
}
