/*
 * Describes a capture frame border as either a two-colour gradient or one solid colour.
 */
package com.telrofen.welcome_sdk.ui.id_capture

import androidx.compose.ui.graphics.Color

sealed class BorderStyle {
    data class Gradient(val startColor: Color, val endColor: Color) : BorderStyle()
    data class Solid(val color: Color) : BorderStyle()
}
