/*
 * Supplies the fallback message component's default styling from the current theme: colors from
 * the branding's fallback palette, packed into FallbackMessageColors, and body text from Material
 * typography. Both functions read MaterialTheme, so they must be called from inside a composition.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.fallbackmessage

import androidx.compose.material3.ButtonColors
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import com.salesforce.android.smi.ui.internal.theme.branding

internal object FallbackMessageDefaults {

    @Composable
    fun defaultColors(): FallbackMessageColors = FallbackMessageColors(
        containerColor = MaterialTheme.branding.fallback.background,
        contentColor = MaterialTheme.branding.fallback.confirmationText,
        leaveButtonColors = ButtonColors(
            containerColor = MaterialTheme.branding.fallback.confirmationButton,
            contentColor = MaterialTheme.branding.fallback.confirmationButtonText,
            disabledContainerColor = Color.Unspecified,
            disabledContentColor = Color.Unspecified
        )
    )

    @Composable
    fun defaultTextStyle(): TextStyle = MaterialTheme.typography.bodyMedium
}
