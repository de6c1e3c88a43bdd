package com.salesforce.android.smi.ui.internal.theme.colors

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.ui.graphics.Color

/**
 * The semantic colours that the chat's brandings are made from; the defaults are the light palette's. [isDark]
 * picks the Material scheme that [toColorScheme] starts from.
 */
data class SMIColorTokens(
    val background: Color = DefaultLightTokenPalette.white0,
    val onBackground: Color = DefaultLightTokenPalette.white20,
    val onBackgroundSemiTransparent: Color = DefaultLightTokenPalette.grey50,
    val surface: Color = DefaultLightTokenPalette.white0,
    val onSurface: Color = DefaultLightTokenPalette.grey80,
    val surfaceVariant: Color = DefaultLightTokenPalette.white30,
    val onSurfaceVariant: Color = DefaultLightTokenPalette.white20,
    val surfaceSecondary: Color = DefaultLightTokenPalette.white30,
    val surfaceSecondaryVariant: Color = DefaultLightTokenPalette.white40,
    val secondary: Color = DefaultLightTokenPalette.blue20,
    val onSecondary: Color = DefaultLightTokenPalette.white0,
    val onSecondaryTransparent: Color = Color.Transparent,
    val onSecondarySemiTransparent: Color = DefaultLightTokenPalette.blue10,
    val onPrimary: Color = DefaultLightTokenPalette.white0,
    val highlight: Color = DefaultLightTokenPalette.yellow50,
    val error: Color = DefaultLightTokenPalette.red50,
    val isDark: Boolean = false,
) {
    fun toColorScheme(): ColorScheme = (if (isDark) darkColorScheme() else lightColorScheme()).copy(
        primary = secondary,
        onPrimary = onPrimary,
        secondary = secondary,
        onSecondary = onSecondary,
        background = background,
        onBackground = onSurface,
        surface = surface,
        onSurface = onSurface,
        surfaceVariant = surfaceVariant,
        onSurfaceVariant = onSurface,
        error = error,
    )

    companion object {
        /** The dark palette's tokens. */
        fun dark() = SMIColorTokens(
            background = DefaultDarkTokenPalette.black95,
            onBackground = DefaultDarkTokenPalette.grey70,
            onBackgroundSemiTransparent = DefaultDarkTokenPalette.grey50,
            surface = DefaultDarkTokenPalette.black85,
            onSurface = DefaultDarkTokenPalette.white0,
            surfaceVariant = DefaultDarkTokenPalette.grey60,
            onSurfaceVariant = DefaultDarkTokenPalette.grey70,
            surfaceSecondary = DefaultDarkTokenPalette.grey60,
            surfaceSecondaryVariant = DefaultDarkTokenPalette.grey55,
            secondary = DefaultDarkTokenPalette.blue30,
            onSecondary = DefaultDarkTokenPalette.black100,
            onSecondarySemiTransparent = DefaultDarkTokenPalette.blue80,
            onPrimary = DefaultDarkTokenPalette.black100,
            highlight = DefaultDarkTokenPalette.yellow50,
            error = DefaultDarkTokenPalette.red50,
            isDark = true,
        )
    }
}
