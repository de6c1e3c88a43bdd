package compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import app.compose.ThemeTokens

/** The palette's surface levels; level 3 is the surface behind a screen's scaffold. */
class SurfaceLevels(val level3: Color)

/** The surface levels of the palette in force ([ThemeTokens.LocalColors]). */
object LocalThemeColors {
    val current: SurfaceLevels
        @Composable @ReadOnlyComposable
        get() = SurfaceLevels(ThemeTokens.LocalColors.current.backgroundSurface3)
}
