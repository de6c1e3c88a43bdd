package palette

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import app.compose.ThemeTokens

/** Named colours of the palette in force. */
object Palette {
    /** Behind a whole screen. */
    val screenBackground: Color
        @Composable @ReadOnlyComposable
        get() = ThemeTokens.LocalColors.current.background
}
