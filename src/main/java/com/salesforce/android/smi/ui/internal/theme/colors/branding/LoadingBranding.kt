/*
 * Holds the six colors that paint the loading screen. They can be filled from a set of color
 * tokens or from Android color resources, and the two paths are independent.
 */
package com.salesforce.android.smi.ui.internal.theme.colors.branding

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import com.salesforce.android.smi.ui.R
import com.salesforce.android.smi.ui.internal.theme.colors.SMIColorTokens

internal data class LoadingBranding(
    val textPlaceholder: Color,
    val sentBubbleBackground: Color,
    val receivedBubbleBackground: Color,
    val avatar: Color,
    val background: Color,
    val inputTextPlaceholder: Color,
) {

    /**
     * Derives every slot from tokens, so slots share values: text placeholder, sent bubble and
     * input placeholder all take surfaceSecondary, while received bubble and avatar take
     * onBackground. With no argument, a default SMIColorTokens is built.
     */
    constructor(
        colorTokens: SMIColorTokens = SMIColorTokens(),
    ) : this(
        textPlaceholder = colorTokens.surfaceSecondary,
        sentBubbleBackground = colorTokens.surfaceSecondary,
        receivedBubbleBackground = colorTokens.onBackground,
        avatar = colorTokens.onBackground,
        background = colorTokens.background,
        inputTextPlaceholder = colorTokens.surfaceSecondary,
    )

    companion object {
        // Must be called during composition because colorResource reads the current resources.
        // Each slot gets its own resource, so the token sharing above does not apply.
        @Composable
        fun defaultLoadingBranding(): LoadingBranding {
            return LoadingBranding(
                textPlaceholder = colorResource(R.color.smi_loading_screen_text_placeholder),
                sentBubbleBackground = colorResource(R.color.smi_loading_screen_sent_bubble_background),
                receivedBubbleBackground = colorResource(R.color.smi_loading_screen_received_bubble_background),
                avatar = colorResource(R.color.smi_loading_screen_avatar),
                background = colorResource(R.color.smi_loading_screen_background),
                inputTextPlaceholder = colorResource(R.color.smi_loading_screen_input_text_placeholder),
            )
        }
    }
}
