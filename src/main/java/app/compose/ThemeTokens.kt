package app.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import app.theme.ThemeColors
import designspacing.SpacingTokens

/**
 * The theme values that composables read, and the composable that sets them for a [Brand].
 */
object ThemeTokens {
    /**
     * Palette of the brand in force; the base light palette outside any [ProvideTheme].
     */
    @JvmField
    val LocalColors = staticCompositionLocalOf { ThemeColors(0) }

    /** The design system's spacing steps (designspacing). */
    @JvmField
    val LocalSpacingTokens = staticCompositionLocalOf { SpacingTokens() }

    /**
     * Runs [content] with the palette of [brand]: its dark palette when [darkTheme] is true,
     * otherwise its light one.
     */
    @JvmStatic
    @Composable
    fun ProvideTheme(brand: Brand, darkTheme: Boolean, content: @Composable () -> Unit) {
        CompositionLocalProvider(
            LocalColors provides if (darkTheme) brand.darkColors else brand.lightColors,
            content = content,
        )
    }
}
