package com.salesforce.android.smi.ui.internal.theme

import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider

import com.salesforce.android.smi.ui.internal.theme.colors.SMIBrandingTokens
import com.salesforce.android.smi.ui.internal.theme.colors.SMIColorSchemes

/**
 * Provides the branding tokens, icons, Material color scheme, typography and ripple
 * for [content]. Missing schemes or icons fall back to the defaults.
 */
@Composable
internal fun SMITheme(
    schemes: SMIColorSchemes? = null,
    iconsOverride: SMIIcons? = null,
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit,
) {
    // A null schemes argument falls back to the default schemes, so branding and Material colors
    // always come from one SMIColorSchemes.
    val currentColorSchemes: SMIColorSchemes = schemes
        ?: SMIColorSchemes.defaultColorSchemes()

    CompositionLocalProvider(
        SMIColorSchemes.localBrandingTokens provides currentColorSchemes.currentBrandingTokens(darkTheme)
    ) {

        // A null iconsOverride re-provides the icons already in scope, so a nested SMITheme keeps
        // its parent's icons.
        CompositionLocalProvider(
            LocalIcons provides (iconsOverride ?: LocalIcons.current)
        ) {

            // Uses the same darkTheme flag as the branding tokens, so both switch modes together.
            MaterialTheme(
                colorScheme = currentColorSchemes.currentColorTokens(darkTheme).toColorScheme(),
                typography = SMITypes.typography
            ) {
                // This is the innermost provider, so content sees this value over any outer one
                // for the same local.
                CompositionLocalProvider(LocalRippleConfiguration provides getDefaultRippleTheme()) {
                    content()
                }
            }
        }
    }
}

/**
 * Use [branding] property on [MaterialTheme] to access the current branding in
 * [SMITheme]
 *
 * @return [SMIBrandingTokens]
 */
val MaterialTheme.branding: SMIBrandingTokens
    @Composable
    get() = SMIColorSchemes.localBrandingTokens.current

/**
 * Use [icons] property on [MaterialTheme] to access the current icons in
 * [SMITheme]
 *
 * @return [SMIIcons]
 */
internal val MaterialTheme.icons: SMIIcons
    @Composable get() = LocalIcons.current
