package buttons

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import app.compose.ThemeTokens
import colors.ColorStates
import ui.button.ButtonStyle

/** The standard filled button of the palette in force: accent background, light text, no border. */
@Composable
@ReadOnlyComposable
fun ButtonStyle.Companion.standard(): ButtonStyle {
    val colors = ThemeTokens.LocalColors.current
    return ButtonStyle(
        ColorStates(colors.accent.argb(), colors.accentDark.argb(), colors.neutral200.argb()),
        ColorStates(Color.White.argb(), Color.White.argb(), colors.neutral800.argb()),
        null,
    )
}

/** The colour's packed value, as [ui.button.ButtonContent] reads it back with `Color(value.toULong())`. */
private fun Color.argb(): Long = value.toLong()
