/*
 * Renders ChatFeedAlertDialog in the design preview with a failed-message title and a retry
 * prompt, while the confirm and dismiss callbacks do nothing.
 */
package com.salesforce.android.smi.ui.internal.common.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
@SMIThemePreviews
internal fun AlertDialogPreview() {
    ChatFeedAlertDialog(
        onConfirm = {},
        onDismiss = {},
        title = "Message Failed",
        text = "Message failed to send. Retry?",
    )
}
