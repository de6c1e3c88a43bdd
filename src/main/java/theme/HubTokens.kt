package theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.compose.ThemeTokens

/** The colours of text that the account hub shows from HTML, from the palette in force. */
class TextTokens {
    @Composable
    @ReadOnlyComposable
    fun htmlTextColor(): Color = ThemeTokens.LocalColors.current.typoText

    @Composable
    @ReadOnlyComposable
    fun linkColor(): Color = ThemeTokens.LocalColors.current.accent
}

/** The account hub's spacing step [m] (corner radius of its loading shimmer). */
data class SpacingTokens(val m: Dp = 8.dp)

val LocalThemeTokens = staticCompositionLocalOf { TextTokens() }
val LocalSpacingTokens = staticCompositionLocalOf { SpacingTokens() }
