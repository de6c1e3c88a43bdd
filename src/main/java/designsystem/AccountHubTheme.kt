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
import app.theme.ThemeColors
import theme.TextToken

/** The account hub's colours, taken from a brand palette. */
data class AccountHubColors(
    val textPrimary: Color,
    val cardBackground: Color,
    val cardBorder: Color,
    val skeleton: Color,
    val skeletonSecondary: Color,
    val skeletonBackground: Color,
    val footerText: Color,
    val footerLink: Color,
) {
    constructor(palette: ThemeColors) : this(
        textPrimary = palette.typoText,
        cardBackground = palette.base,
        cardBorder = palette.neutral100,
        skeleton = palette.neutral75,
        skeletonSecondary = palette.neutral50,
        skeletonBackground = palette.backgroundDim,
        footerText = palette.typoSubtext,
        footerLink = palette.accent,
    )
}

/** The account hub's spacing steps and card corner radius. */
data class AccountHubDimensions(
    val tiny: Dp = 2.dp,
    val extraSmall: Dp = 4.dp,
    val small: Dp = 8.dp,
    val medium: Dp = 12.dp,
    val large: Dp = 16.dp,
    val extraLarge: Dp = 24.dp,
    val cornerRadius: Dp = 8.dp,
)

/** The account hub's text styles, each with the letter case its text is shown in. */
data class AccountHubTypography(
    val body: TextToken = TextToken(TextStyle(fontSize = 14.sp)),
    val label: TextToken = TextToken(TextStyle(fontSize = 12.sp, fontWeight = FontWeight.SemiBold), "uppercase"),
)

val LocalColors = staticCompositionLocalOf { AccountHubColors(ThemeColors(0)) }
val LocalDimensions = staticCompositionLocalOf { AccountHubDimensions() }
val LocalHubTypography = staticCompositionLocalOf { AccountHubTypography() }

/** Runs [content] with the hub's colours from [brand]'s dark palette when [darkTheme] is true, else its light one. */
@Composable
fun AccountHubTheme(brand: Brand, darkTheme: Boolean, content: @Composable () -> Unit) {
    CompositionLocalProvider(
        LocalColors provides AccountHubColors(if (darkTheme) brand.darkColors else brand.lightColors),
        content = content,
    )
}
