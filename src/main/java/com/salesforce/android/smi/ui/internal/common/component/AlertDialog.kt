package com.salesforce.android.smi.ui.internal.common.component

import androidx.annotation.StringRes
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.window.DialogWindowProvider
import com.salesforce.android.smi.ui.R
import com.salesforce.android.smi.ui.internal.common.preview.ExcludeFromJacocoGeneratedReport
import com.salesforce.android.smi.ui.internal.theme.SMITheme
import com.salesforce.android.smi.ui.internal.theme.branding

/**
 * ChatFeedAlertDialog
 *
 * UI for rendering dialog's used in the ChatFeed
 *
 * @param titleId    String resource for dialog title
 * @param textId    String resource for dialog message text
 * @param onDismiss Action used to dismiss the component
 * @param onConfirm Action used to confirm the dialog
 * @param cancelId  String resource used to for the cancel button
 * @param submitId  String resource used to for the confirm button
 */
@Composable
internal fun ChatFeedAlertDialog(
    @StringRes
    titleId: Int,
    @StringRes
    textId: Int,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
    @StringRes
    cancelId: Int = R.string.smi_action_cancel,
    @StringRes
    submitId: Int = R.string.smi_form_message_footer_submit,
    properties: DialogProperties? = DialogProperties()
) = ChatFeedAlertDialog(
    title = stringResource(titleId),
    text = stringResource(textId),
    onDismiss = onDismiss,
    onConfirm = onConfirm,
    dismissText = stringResource(cancelId),
    confirmText = stringResource(submitId),
    properties = properties
)

/**
 * Overload for text that is already resolved. It uses the same default button labels as the
 * resource-id overload.
 */
@Composable
internal fun ChatFeedAlertDialog(
    title: String,
    text: String,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
    dismissText: String = stringResource(R.string.smi_action_cancel),
    confirmText: String = stringResource(R.string.smi_form_message_footer_submit),
    properties: DialogProperties? = DialogProperties()
) {
    // Only the container color reads this local. The button and text colors read the same branding
    // palette again inside their slots.
    val colors = MaterialTheme.branding.common
    // A dismiss request (back press or outside tap, as the properties allow) and the cancel button
    // both call onDismiss. Callers therefore get one path for every way of closing the dialog
    // without confirming.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(
                onClick = onConfirm,
                colors = ButtonDefaults.textButtonColors(contentColor = MaterialTheme.branding.common.buttonText)
            ) {
                // Confirming only calls onConfirm. The dialog stays shown until the caller stops
                // composing it.
                Text(text = confirmText)
            }
        },
        dismissButton = {
            TextButton(
                onClick = onDismiss,
                colors = ButtonDefaults.textButtonColors(contentColor = MaterialTheme.branding.common.buttonText)
            ) {
                Text(text = dismissText)
            }
        },
        title = {
            // Lighten the scrim behind the dialog when it is hosted in a dialog window
            (LocalView.current.parent as? DialogWindowProvider)?.window?.setDimAmount(0.2f)
            Text(
                text = title,
                style = MaterialTheme.typography.titleLarge,
                color = MaterialTheme.branding.common.cardHeadlineText
            )
        },
        text = {
            Text(
                text = text,
                style = MaterialTheme.typography.titleMedium,
                color = MaterialTheme.branding.common.cardSubheaderText
            )
        },
        containerColor = colors.cardBackground,
        properties = properties ?: DialogProperties()
    )
}

// #region Preview
@ExcludeFromJacocoGeneratedReport
@Composable
private fun ChatFeedAlertDialogPreview() = SMITheme {
    // Only the required arguments are given, so the preview shows the default button labels and
    // dialog properties.
    ChatFeedAlertDialog(
        title = "Title",
        text = "Body",
        onDismiss = {},
        onConfirm = {}
    )
}
// #endregion
