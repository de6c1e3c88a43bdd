package com.salesforce.android.smi.ui.internal.theme.colors.branding

import androidx.compose.ui.graphics.Color
import com.salesforce.android.smi.ui.internal.theme.colors.SMIColorTokens

/** The colours of a carousel of cards and its page indicator. */
internal data class CarouselBranding(
    val carouselBackground: Color,
    val carouselButtonText: Color,
    val carouselButtonTextDisabled: Color,
    val carouselImageBackground: Color,
    val carouselProgressIndicatorActive: Color,
    val carouselProgressIndicatorInActive: Color,
    val carouselSelectedHighlight: Color,
    val carouselSelectedIconBackground: Color,
    val carouselSelectedIconForeground: Color,
) {
    constructor(colorTokens: SMIColorTokens = SMIColorTokens()) : this(
        carouselBackground = colorTokens.background,
        carouselButtonText = colorTokens.secondary,
        carouselButtonTextDisabled = colorTokens.onBackgroundSemiTransparent,
        carouselImageBackground = colorTokens.surfaceSecondary,
        carouselProgressIndicatorActive = colorTokens.secondary,
        carouselProgressIndicatorInActive = colorTokens.surfaceVariant,
        carouselSelectedHighlight = colorTokens.secondary,
        carouselSelectedIconBackground = colorTokens.secondary,
        carouselSelectedIconForeground = colorTokens.onSecondary,
    )
}
