package theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.ThemeTokens

/** The colors the container's own screens use, taken from the brand palette in force. */
data class AppColors(
    val surface: Color,
    val textPrimary: Color,
    val textSecondary: Color,
    val variant: Color,
)

/** A text style together with the letter case its text is shown in ("uppercase", ...). */
data class TextToken(val style: TextStyle, val textCase: String? = null)

data class AppTypography(
    val headline: TextStyle = TextStyle(fontSize = 24.sp, fontWeight = FontWeight.Bold),
    val titleStyle: TextStyle = TextStyle(fontSize = 20.sp, fontWeight = FontWeight.Bold),
    val subtitle: TextStyle = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Medium),
    val body: TextStyle = TextStyle(fontSize = 14.sp),
    val bodyStyle: TextStyle = body,
)

data class AppDimensions(
    val listPadding: Dp = 16.dp,
    val cornerRadius: Dp = 8.dp,
    val horizontalPadding: Dp = 16.dp,
    val verticalPadding: Dp = 12.dp,
)

data class Spacing(
    val medium: Dp = 16.dp,
    val large: Dp = 24.dp,
    val screenPadding: Dp = 16.dp,
    val itemSpacing: Dp = 8.dp,
    val sectionSpacing: Dp = 24.dp,
    val small: Dp = 8.dp,
    val xSmall: Dp = 4.dp,
)

val LocalSpacing = staticCompositionLocalOf { Spacing() }
val LocalAppTypography = staticCompositionLocalOf { AppTypography() }
val LocalAppDimensions = staticCompositionLocalOf { AppDimensions() }

/** Reads the theme values in force where it is called from. */
object AppTheme {
    val colors: AppColors
        @Composable @ReadOnlyComposable
        get() = ThemeTokens.LocalColors.current.let {
            AppColors(
                surface = it.background,
                textPrimary = it.neutral900,
                textSecondary = it.typoSubtext,
                variant = it.neutral200,
            )
        }

    val typography: AppTypography
        @Composable @ReadOnlyComposable
        get() = LocalAppTypography.current

    val dimensions: AppDimensions
        @Composable @ReadOnlyComposable
        get() = LocalAppDimensions.current

    val spacing: Spacing
        @Composable @ReadOnlyComposable
        get() = LocalSpacing.current
}
