/*
 * Renders a form as a chat-feed entry: a MessageBubble whose leading slot shows a square form icon
 * and whose content shows the form's title. The isEnabled flag picks both icon colours from
 * branding before layout, so a disabled form is dimmed without any change in structure. The
 * preview shows one enabled sample inside SMITheme.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.salesforce.android.smi.ui.internal.common.domain.extensions.tintable
import com.salesforce.android.smi.ui.internal.common.preview.ExcludeFromJacocoGeneratedReport
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common.MessageBubble
import com.salesforce.android.smi.ui.internal.theme.SMIDimens
import com.salesforce.android.smi.ui.internal.theme.SMITheme
import com.salesforce.android.smi.ui.internal.theme.branding
import com.salesforce.android.smi.ui.internal.theme.icons

@Composable
internal fun FormMessageEntry(
    entryId: String,
    title: String,
    isEnabled: Boolean
) {
    val iconBackground = if (isEnabled) {
        MaterialTheme.branding.common.iconBackground
    } else {
        MaterialTheme.branding.common.iconDisabled
    }

    // When disabled, the foreground comes from the form branding group, while the disabled
    // background comes from the common group.
    val iconForeground = if (isEnabled) {
        MaterialTheme.branding.common.iconForeground
    } else {
        MaterialTheme.branding.form.formCellIconDisabled
    }

    // isLocal is fixed to false, so a form entry is never laid out as a local-user bubble.
    MessageBubble(
        isLocal = false,
        entryId = entryId,
        leadingContent = {
            Box(
                modifier = Modifier.background(color = iconBackground)
                    .aspectRatio(1f),
                contentAlignment = Alignment.Center
            ) {
                // Padding insets the icon within the square background. The tint is passed through
                // tintable together with the same form painter. A null contentDescription leaves
                // the icon unannounced to accessibility services.
                Icon(
                    modifier = Modifier
                        .padding(SMIDimens.Padding.dp12),
                    painter = MaterialTheme.icons.form,
                    tint = iconForeground.tintable(MaterialTheme.icons.form),
                    contentDescription = null
                )
            }
        },
        content = {
            Text(
                text = title,
                style = MaterialTheme.typography.bodyMedium
            )
        }
    )
}

@ExcludeFromJacocoGeneratedReport
@Composable
private fun FormMessageEntryPreview() {
    SMITheme {
        FormMessageEntry(
            entryId = "message_id",
            title = "Form Title",
            isEnabled = true
        )
    }
}
