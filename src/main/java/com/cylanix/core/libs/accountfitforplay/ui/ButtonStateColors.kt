package com.cylanix.core.libs.accountfitforplay.ui

import androidx.compose.ui.graphics.Color

/** A button's colors in one state. */
class ButtonStateColors(
    val container: Color,
    val content: Color,
    val border: Color,
    val icon: Color,
)
