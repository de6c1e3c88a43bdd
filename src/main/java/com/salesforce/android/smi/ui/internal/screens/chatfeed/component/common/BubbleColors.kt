/*
 * Holds the colors for a chat bubble. Colors left out fall back along a chain: given only
 * container, content and highlight colors, the outline and leading outline colors become the
 * container color. The colors also convert to Material button colors.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common

import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.ui.graphics.Color

@Stable
internal data class BubbleColors(
    val containerColor: Color,
    val contentColor: Color,
    val disabledContainerColor: Color = containerColor,
    val disabledContentColor: Color = contentColor,
    val containerOutlineColor: Color = containerColor,
    val containerLeadingColor: Color = contentColor,
    val containerLeadingOutlineColor: Color = containerOutlineColor,
    val containerOutlineHighlightColor: Color
) {

    /**
     * Only the container, content and two disabled colors carry over to the button colors. The
     * outline, leading and highlight colors are dropped.
     */
    val asButtonColors: ButtonColors
        @Composable get() {
            return ButtonDefaults.buttonColors(
                containerColor,
                contentColor,
                disabledContainerColor,
                disabledContentColor
            )
        }
}
