package com.salesforce.android.smi.ui.internal.theme.colors.branding

import androidx.compose.ui.graphics.Color
import com.salesforce.android.smi.ui.internal.theme.colors.SMIColorTokens

/** The colours of the pre-chat form. */
internal data class PreChatBranding(
    val prechatButton: Color,
    val prechatButtonText: Color,
    val prechatError: Color,
    val prechatText: Color,
    val prechatTextActive: Color,
    val prechatBorder: Color,
    val prechatInputBackground: Color,
) {
    constructor(colorTokens: SMIColorTokens = SMIColorTokens()) : this(
        prechatButton = colorTokens.secondary,
        prechatButtonText = colorTokens.onSecondary,
        prechatError = colorTokens.error,
        prechatText = colorTokens.onSurface,
        prechatTextActive = colorTokens.secondary,
        prechatBorder = colorTokens.onBackgroundSemiTransparent,
        prechatInputBackground = colorTokens.surface,
    )
}
