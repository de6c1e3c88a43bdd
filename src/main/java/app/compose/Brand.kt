package app.compose

import app.theme.ThemeColors

/**
 * A product's theme: the light and dark palettes that [ThemeTokens.ProvideTheme] hands to the
 * content it wraps. Each product has one object of this type (SportsbookTheme, CasinoTheme, ...).
 *
 * @property lightColors Palette used when the theme is not dark
 * @property darkColors Palette used when the theme is dark
 */
abstract class Brand(
    val lightColors: ThemeColors = ThemeColors(0),
    val darkColors: ThemeColors = ThemeColors(1),
)
