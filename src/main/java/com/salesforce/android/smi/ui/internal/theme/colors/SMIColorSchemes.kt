package com.salesforce.android.smi.ui.internal.theme.colors

import androidx.compose.runtime.staticCompositionLocalOf

/** The light and dark colour tokens of the chat screens, and the brandings made from them. */
data class SMIColorSchemes(
    val lightTokens: SMIColorTokens = SMIColorTokens(),
    val darkTokens: SMIColorTokens = SMIColorTokens.dark(),
) {
    fun currentColorTokens(darkTheme: Boolean): SMIColorTokens = if (darkTheme) darkTokens else lightTokens

    fun currentBrandingTokens(darkTheme: Boolean): SMIBrandingTokens = SMIBrandingTokens(currentColorTokens(darkTheme))

    companion object {
        fun defaultColorSchemes() = SMIColorSchemes()

        /** The branding that SMITheme provides to its content. */
        val localBrandingTokens = staticCompositionLocalOf { SMIBrandingTokens() }
    }
}
