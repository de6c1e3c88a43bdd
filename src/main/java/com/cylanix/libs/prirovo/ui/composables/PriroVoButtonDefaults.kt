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

/** The hub's main button: the brand's accent behind light text. */
@Composable
@ReadOnlyComposable
fun CustomButtonStyle.Companion.primary(): CustomButtonStyle = ThemeTokens.LocalColors.current.let {
    CustomButtonStyle(
        CustomColorStates(it.accent.argb(), it.accentLight.argb(), it.accentDark.argb(), it.neutral200.argb()),
        CustomColorStates(it.base.argb(), it.base.argb(), it.base.argb(), it.neutral300.argb()),
    )
}

/** The hub's second button: the brand's accent text on the card's own colour. */
@Composable
@ReadOnlyComposable
fun CustomButtonStyle.Companion.secondary(): CustomButtonStyle = ThemeTokens.LocalColors.current.let {
    CustomButtonStyle(
        CustomColorStates(it.base.argb(), it.neutral50.argb(), it.neutral75.argb(), it.neutral200.argb()),
        CustomColorStates(it.accent.argb(), it.accentLight.argb(), it.accentDark.argb(), it.neutral300.argb()),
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
