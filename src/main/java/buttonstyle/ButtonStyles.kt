package buttonstyle

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import app.compose.ThemeTokens
import buttons.standard
import colors.ColorStates
import ui.button.ButtonStyle

/** The main action's button: the standard filled style of the palette in force. */
val ButtonStyle.Companion.primary: ButtonStyle
    @Composable @ReadOnlyComposable
    get() = standard()

/** A second action's button: no fill, accent text and border. */
val ButtonStyle.Companion.secondary: ButtonStyle
    @Composable @ReadOnlyComposable
    get() {
        val colors = ThemeTokens.LocalColors.current
        val accent = ColorStates(colors.accent.value.toLong(), colors.accentDark.value.toLong(), colors.neutral300.value.toLong())
        return ButtonStyle(
            ColorStates(Color.Transparent.value.toLong(), colors.neutral75.value.toLong(), Color.Transparent.value.toLong()),
            accent,
            accent,
        )
    }
