package designsystem

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.Brand
import app.compose.ThemeTokens
import com.cylanix.libs.prirovo.ui.composables.CustomButtonSize
import com.cylanix.libs.prirovo.ui.composables.regular
import theme.TextToken

/** The account hub's named colours. */
data class PriroVoColors(
    val cardBackground: Color,
    val cardBorder: Color,
    val textPrimary: Color,
    val skeleton: Color,
    val skeletonSecondary: Color,
    val skeletonBackground: Color,
    val footerText: Color,
    val footerLink: Color,
)

/** The account hub's spacing steps and corner radius. */
data class Dimensions(
    val tiny: Dp = 2.dp,
    val extraSmall: Dp = 4.dp,
    val small: Dp = 6.dp,
    val medium: Dp = 8.dp,
    val large: Dp = 12.dp,
    val extraLarge: Dp = 16.dp,
    val cornerRadius: Dp = 8.dp,
)

/** The account hub's text styles, each with the letter case its text is shown in. */
data class PriroVoTypography(
    val body: TextToken = TextToken(TextStyle(fontSize = 14.sp)),
    val label: TextToken = TextToken(TextStyle(fontSize = 14.sp, fontWeight = FontWeight.SemiBold)),
    val button: CustomButtonSize = CustomButtonSize.regular(),
)

val LocalColors = staticCompositionLocalOf { priroVoColorsOf(app.theme.ThemeColors(0)) }
val LocalDimensions = staticCompositionLocalOf { Dimensions() }
val LocalTypography = staticCompositionLocalOf { PriroVoTypography() }

/** The hub's colours, taken from a brand palette. */
fun priroVoColorsOf(palette: app.theme.ThemeColors) = PriroVoColors(
    cardBackground = palette.base,
    cardBorder = palette.neutral200,
    textPrimary = palette.typoText,
    skeleton = palette.neutral100,
    skeletonSecondary = palette.neutral75,
    skeletonBackground = palette.neutral50,
    footerText = palette.typoSubtext,
    footerLink = palette.accent,
)

/** Runs [content] with [brand]'s palette, and the hub's colours, spacing and text styles from it. */
@Composable
fun AccountHubTheme(brand: Brand, darkTheme: Boolean, content: @Composable () -> Unit) {
    ThemeTokens.ProvideTheme(brand, darkTheme) {
        CompositionLocalProvider(
            LocalColors provides priroVoColorsOf(ThemeTokens.LocalColors.current),
            LocalDimensions provides Dimensions(),
            LocalTypography provides PriroVoTypography(),
            content = content,
        )
    }
}
