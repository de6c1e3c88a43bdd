package com.cylanix.formation.compose.components.icon

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The icon sizes of the design system. */
enum class FDIconSize(val dp: Dp) {
    Small(16.dp),
    Medium(24.dp),
    Large(32.dp),
    XLarge(48.dp),
}
