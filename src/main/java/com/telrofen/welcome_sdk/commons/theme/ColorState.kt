/*
 * Pairs a light and a dark color and picks one by theme; serialization is delegated to
 * ColorStateSerializer rather than generated code.
 */
package com.telrofen.welcome_sdk.commons.theme

import androidx.annotation.Keep
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.telrofen.welcome_sdk.commons.serializers.ColorStateSerializer
import kotlinx.serialization.Serializable

@Serializable(with = ColorStateSerializer::class)
@Keep
data class ColorState(
    val light: Color = ColorStateDefaults.unspecifiedColor(),
    val dark: Color = ColorStateDefaults.unspecifiedColor(),
) {

    // Uses the same color for both the light and the dark theme.
    constructor(color: Color) : this(color, color)

    fun getColor(isDark: Boolean): Color = if (isDark) dark else light

    /**
     * True only when both sides equal the unspecified color, so a value with just one side set
     * counts as specified.
     */
    fun isUnspecified(): Boolean =
        light == ColorStateDefaults.unspecifiedColor() && dark == ColorStateDefaults.unspecifiedColor()

    /**
     * Must be called during composition, because it asks isDarkTheme() whether to return dark or
     * light.
     */
    @Composable
    fun toColor(): Color = getColor(isDarkTheme())

    override fun toString(): String {
        return "ColorState(light=$light, dark=$dark)"
    }

    companion object {
        @JvmStatic
        fun single(color: Color): ColorState = ColorState(color)
    }
}
