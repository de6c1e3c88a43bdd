package com.salesforce.android.smi.ui.internal.theme.colors.branding

import androidx.compose.ui.graphics.Color
import com.salesforce.android.smi.ui.internal.theme.colors.SMIColorTokens

/** The colours of the fallback message shown when the chat cannot load. */
internal data class FallbackBranding(
    val background: Color,
    val confirmationButton: Color,
    val confirmationButtonText: Color,
    val confirmationText: Color,
) {
    constructor(colorTokens: SMIColorTokens = SMIColorTokens()) : this(
        background = colorTokens.background,
        confirmationButton = colorTokens.secondary,
        confirmationButtonText = colorTokens.onSecondary,
        confirmationText = colorTokens.onSurface,
    )
}
