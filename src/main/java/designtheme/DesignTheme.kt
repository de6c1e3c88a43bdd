@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package designtheme

import androidx.compose.runtime.Composer
import app.compose.ThemeTokens
import designspacing.SpacingTokens

/**
 * The design system's tokens as the composition provides them (ThemeTokens' locals), read with the
 * caller's [Composer].
 */
object DesignTheme {
    private val typography = DesignTypography()

    @JvmStatic
    fun spacing(composer: Composer): SpacingTokens = composer.consume(ThemeTokens.LocalSpacingTokens)

    @JvmStatic
    fun typography(composer: Composer): DesignTypography = typography

    @JvmStatic
    fun colors(composer: Composer): DesignColors = DesignColors(composer.consume(ThemeTokens.LocalColors))
}
