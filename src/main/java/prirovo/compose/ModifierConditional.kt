package prirovo.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme2.ColorPalette
import app.compose.ThemeTokens
import y0.e_2

object ModifierConditional {

  /**
   * Paints the palette's conditional background behind the content.
   */
  val SCOPE_INTERSECTION: @Composable Modifier.() -> Modifier = {
    background(ColorPalette.conditionalBackground, e_2.a)
  }

  /**
   * A negative y offset moves content up by the x4Small spacing token.
   */
  val NOT_SEALED_INTERSECTION: @Composable Modifier.() -> Modifier = {
    offset(y = -ThemeTokens.space.x4Small)
  }
}
