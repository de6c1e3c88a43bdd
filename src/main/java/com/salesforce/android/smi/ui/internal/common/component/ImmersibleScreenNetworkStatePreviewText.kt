/*
 * Draws gray placeholder text and can be called only with an ImmersibleScreenScope receiver, such
 * as the one ImmersibleScreen content supplies.
 */
package com.salesforce.android.smi.ui.internal.common.component

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

@Composable
internal fun ImmersibleScreenScope.ImmersibleScreenNetworkStatePreviewText() {
    Text(text = "test", color = Color.Gray)
}
