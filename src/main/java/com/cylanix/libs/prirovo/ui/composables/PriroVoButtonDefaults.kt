package com.cylanix.libs.prirovo.ui.composables

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.compose.ThemeTokens

private fun Color.argb(): Long = toArgb().toLong() and 0xFFFFFFFFL

/**
 * The hub's main button: white text on the brand's dark accent (the accent when hovered, a mid blue when pressed).
 * The palette's `base` is the accent itself in both palettes, so it can't be the text on it.
 */
@Composable
@ReadOnlyComposable
fun CustomButtonStyle.Companion.primary(): CustomButtonStyle = ThemeTokens.LocalColors.current.let {
    CustomButtonStyle(
        CustomColorStates(it.accentDark.argb(), it.accent.argb(), it.neutral50.argb(), it.neutral200.argb()),
        CustomColorStates(it.negativeSurface.argb(), it.negativeSurface.argb(), it.negativeSurface.argb(), it.neutral300.argb()),
    )
}

/** The hub's second button: the brand's dark accent as text on white (light blue when hovered, grey when pressed). */
@Composable
@ReadOnlyComposable
fun CustomButtonStyle.Companion.secondary(): CustomButtonStyle = ThemeTokens.LocalColors.current.let {
    CustomButtonStyle(
        CustomColorStates(it.negativeSurface.argb(), it.accentLight.argb(), it.neutral800.argb(), it.neutral200.argb()),
        CustomColorStates(it.accentDark.argb(), it.accentDark.argb(), it.accentDark.argb(), it.neutral300.argb()),
    )
}

/** The hub's buttons' size: 14 sp labels, 16 dp across and 12 dp down. */
fun CustomButtonSize.Companion.regular(): CustomButtonSize = CustomButtonSize(
    TextStyle(fontSize = 14.sp, fontWeight = FontWeight.SemiBold),
    CustomTextCase.DEFAULT,
    TextStyle(fontSize = 12.sp),
    CustomTextCase.DEFAULT,
    12f,
    16f,
    8f,
    4f,
)
