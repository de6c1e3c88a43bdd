/*
 * Holds two composable Modifier extensions built from theme values: one paints a circular
 * background in the conditional color, the other shifts content up by the x4Small spacing token.
 */
package prirovo.compose

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme2.ColorPalette
import app.compose.ThemeTokens

object ModifierConditional {

  val SCOPE_INTERSECTION: @Composable Modifier.() -> Modifier = {
    background(ColorPalette.conditionalBackground, CircleShape)
  }

  val NOT_SEALED_INTERSECTION: @Composable Modifier.() -> Modifier = {
    offset(y = -ThemeTokens.space.x4Small)
  }
}
