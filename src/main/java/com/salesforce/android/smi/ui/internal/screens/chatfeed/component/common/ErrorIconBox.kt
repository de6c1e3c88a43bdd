/*
 * Draws an error icon inside a light gray box that fills the available width, padded by the dp12
 * spacing token. The message bubble previews use it as leading content.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.salesforce.android.smi.ui.internal.theme.SMIDimens
import com.salesforce.android.smi.ui.internal.theme.icons

@Composable
internal fun ErrorIconBox() {
    // The background is applied before the padding, so the gray also covers the padded area.
    // fillMaxWidth then stretches the box to the full width its parent allows.
    Box(modifier = Modifier.background(Color.LightGray).padding(SMIDimens.Padding.dp12).fillMaxWidth()) {
        // A null contentDescription gives the icon no spoken label for accessibility services.
        Icon(painter = MaterialTheme.icons.error, contentDescription = null)
    }
}
