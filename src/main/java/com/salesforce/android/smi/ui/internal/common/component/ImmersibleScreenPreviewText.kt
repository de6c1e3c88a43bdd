/*
 * Draws gray placeholder text as ImmersibleScreen content, and its ImmersibleScreenScope receiver
 * limits where it can be called.
 */
package com.salesforce.android.smi.ui.internal.common.component

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

@Composable
internal fun ImmersibleScreenScope.ImmersibleScreenPreviewText() {
    Text(text = "test", color = Color.Gray)
}
