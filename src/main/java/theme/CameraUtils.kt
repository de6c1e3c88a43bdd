package theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable

/** The theme values of [AppTheme], read as functions. */
object CameraUtils {
    @Composable @ReadOnlyComposable
    fun colors(): AppColors = AppTheme.colors

    @Composable @ReadOnlyComposable
    fun typography(): AppTypography = AppTheme.typography

    @Composable @ReadOnlyComposable
    fun spacing(): Spacing = AppTheme.spacing
}
