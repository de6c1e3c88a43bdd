package com.cylanix.core.libs.accountfitforplay.ui

/**
 * A button's colors at rest, while pressed and while disabled (the resting colors when not given).
 */
class ButtonStyle(
    val base: ButtonStateColors,
    val pressed: ButtonStateColors,
    val disabled: ButtonStateColors = base,
)
