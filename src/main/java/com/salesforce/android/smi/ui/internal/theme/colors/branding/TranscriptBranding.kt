package com.salesforce.android.smi.ui.internal.theme.colors.branding

import androidx.compose.ui.graphics.Color
import com.salesforce.android.smi.ui.internal.theme.colors.SMIColorTokens

/** The colours of the transcript viewer and its leave dialog. */
internal data class TranscriptBranding(
    val background: Color,
    val buttonCancel: Color,
    val buttonCancelBorder: Color,
    val buttonCancelText: Color,
    val buttonLeave: Color,
    val buttonLeaveBorder: Color,
    val buttonLeaveText: Color,
    val progressIndicator: Color,
    val progressIndicatorBackground: Color,
    val text: Color,
) {
    constructor(colorTokens: SMIColorTokens = SMIColorTokens()) : this(
        background = colorTokens.background,
        buttonCancel = colorTokens.surface,
        buttonCancelBorder = colorTokens.onSurface,
        buttonCancelText = colorTokens.onSurface,
        buttonLeave = colorTokens.secondary,
        buttonLeaveBorder = colorTokens.secondary,
        buttonLeaveText = colorTokens.onSecondary,
        progressIndicator = colorTokens.secondary,
        progressIndicatorBackground = colorTokens.surfaceVariant,
        text = colorTokens.onSurface,
    )
}
