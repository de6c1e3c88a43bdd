/*
 * Renders a design-time preview of ActionButton with placeholder text, elevated-button colors from
 * ButtonDefaults and a no-op click handler.
 */
package com.salesforce.android.smi.ui.internal.common.component

import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
@SMIThemePreviews
internal fun ActionButtonPreview() {
    ActionButton(
        text = "Action",
        colors = ButtonDefaults.elevatedButtonColors(),
        onClick = {},
    )
}
