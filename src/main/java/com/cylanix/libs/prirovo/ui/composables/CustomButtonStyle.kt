/*
 * Pairs the background and text color states of a custom button with a corner radius taken from
 * Dimensions.CornerRadius rather than from the caller. Equality and hashing cover both color
 * states and the radius, and the radius is compared and printed as Dp. The printed form always
 * shows borderColorStates=null.
 */
package com.cylanix.libs.prirovo.ui.composables

import dimens.Dimensions
import androidx.compose.ui.unit.Dp

/**
 * Custom button style with background and text color states.
 */
class CustomButtonStyle(
    val backgroundColors: CustomColorStates,
    val textColors: CustomColorStates,
) {
    /**
     * Callers cannot pass a radius; it is read from Dimensions.CornerRadius when the instance is
     * built.
     */
    val cornerRadius: Float = Dimensions.CornerRadius
    
    companion object {}
    
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CustomButtonStyle) return false
        if (backgroundColors != other.backgroundColors) return false
        if (textColors != other.textColors) return false
        // The radius is compared as Dp, the same way CustomButtonSize compares its paddings.
        if (Dp(cornerRadius) != Dp(other.cornerRadius)) return false
        return true
    }
    
    override fun hashCode(): Int {
        var result = backgroundColors.hashCode()
        result = 31 * result + textColors.hashCode()
        // borderColorStates is always null and adds 0
        result = 31 * 31 * result + cornerRadius.hashCode()
        return result
    }
    
    override fun toString(): String {
        return "CustomButtonStyle(backgroundColors=$backgroundColors, textColors=$textColors, borderColorStates=null, cornerRadius=${Dp(cornerRadius)})"
    }
}
