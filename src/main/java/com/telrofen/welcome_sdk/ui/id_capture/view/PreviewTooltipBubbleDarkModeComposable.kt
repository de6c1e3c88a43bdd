/*
 * Replays PreviewTooltipBubbleDarkMode with the stored flags, bit 0 forced on before
 * updateChangedFlags, e.g. 2 becomes 3.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.telrofen.welcome_sdk.ui.id_capture.view

internal class PreviewTooltipBubbleDarkModeComposable(
    private val flags: Int
) : Function2<androidx.compose.runtime.Composer?, Int, Unit> {
    override fun invoke(composer: androidx.compose.runtime.Composer?, unused: Int) {
        PreviewTooltipBubbleDarkMode(
            composer,
            androidx.compose.runtime.updateChangedFlags(flags or 1)
        )
    }
}
