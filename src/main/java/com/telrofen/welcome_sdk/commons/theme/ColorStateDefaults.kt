package com.telrofen.welcome_sdk.commons.theme

import androidx.compose.ui.graphics.Color

/** The values a colour state takes where the theme gives none. */
object ColorStateDefaults {
    fun unspecifiedColor(): Color = Color.Unspecified

    fun unspecified(): ColorState = ColorState(Color.Unspecified, Color.Unspecified)

    fun defaultState(): ColorState = unspecified()

    fun defaultColorState(): ColorState = unspecified()
}

/** This state, or [block]'s where this one sets no colour. */
inline fun ColorState.takeOrElse(block: () -> ColorState): ColorState = if (isUnspecified()) block() else this
