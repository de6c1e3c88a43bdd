package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.fallbackmessage

import androidx.compose.material3.ButtonColors
import androidx.compose.ui.graphics.Color

/**
 * [FallbackMessageColors] represents the colors used by the fallback message component.
 */
internal data class FallbackMessageColors(
    val containerColor: Color,
    val contentColor: Color,
    val leaveButtonColors: ButtonColors
)
