package com.telrofen.welcome_sdk.commons.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import com.telrofen.welcome_sdk.DisplayMode

/** What the SDK's theme gives its screens: the colours of the mode in force and the text styles. */
class AppThemeState(
    val mode: DisplayMode,
    val colors: IncodeColorScheme,
    val typography: IncodeTypography,
)

private val LocalAppTheme = staticCompositionLocalOf { AppTheme.stateOf(DisplayMode.LIGHT) }

/** The colours of the theme in force, for the screens that read them as a composition local. */
val ColorSchemeLocal = staticCompositionLocalOf { AppTheme.stateOf(DisplayMode.LIGHT).colors }

/** The SDK's theme in [mode] (the system's when not given) around [content]. */
@Composable
fun AppTheme(mode: DisplayMode = AppTheme.systemMode(), content: @Composable () -> Unit) = AppTheme.Theme(mode, content)

/** The theme's colours and styles as the screens read them inside [AppTheme]. */
object AppTheme {
    private val palette = IncodeColorPalette()
    private val light = IncodeColorSchemeLight(palette)
    private val dark = IncodeColorSchemeDark(palette)
    private val components = IncodeComponents.createDefault(light, dark)

    internal fun stateOf(mode: DisplayMode) = AppThemeState(
        mode, if (mode == DisplayMode.DARK) dark else light, IncodeTypography()
    )

    @Composable
    internal fun systemMode() = if (isSystemInDarkTheme()) DisplayMode.DARK else DisplayMode.LIGHT

    @Composable
    fun Theme(displayMode: DisplayMode = systemMode(), content: @Composable () -> Unit) {
        val state = remember(displayMode) { stateOf(displayMode) }
        val colors = state.colors
        val material = if (displayMode == DisplayMode.DARK) {
            darkColorScheme(primary = colors.brand, background = colors.surfaceNeutralLight, surface = colors.surfaceNeutralLight, onSurface = colors.textBodyPrimary)
        } else {
            lightColorScheme(primary = colors.brand, background = colors.surfaceNeutralLight, surface = colors.surfaceNeutralLight, onSurface = colors.textBodyPrimary)
        }
        CompositionLocalProvider(LocalAppTheme provides state, ColorSchemeLocal provides colors) {
            MaterialTheme(colorScheme = material, content = content)
        }
    }

    val colors: IncodeColorScheme
        @Composable @ReadOnlyComposable get() = LocalAppTheme.current.colors

    val typography: IncodeTypography
        @Composable @ReadOnlyComposable get() = LocalAppTheme.current.typography

    val isDark: Boolean
        @Composable @ReadOnlyComposable get() = LocalAppTheme.current.mode == DisplayMode.DARK

    /** The components' styles (the buttons'), each colour with its light and dark side. */
    fun current(): IncodeComponents = components
}

/** Whether the theme in force shows its dark colours. */
@Composable
@ReadOnlyComposable
fun isDarkTheme(): Boolean = AppTheme.isDark
