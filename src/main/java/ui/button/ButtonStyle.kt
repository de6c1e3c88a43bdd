/*
 * Groups background, text and optional border colour states with a corner radius. Only the
 * three-colour constructor is public, and it always fills cornerRadius from
 * Dimensions.buttonCornerRadius. toString prints the values under the FDButtonStyle name.
 */
package ui.button

import colors.ColorStates
import dimens.Dimensions
import androidx.compose.ui.unit.Dp

data class ButtonStyle private constructor(
    val backgroundColors: ColorStates,
    val textColors: ColorStates,
    val borderColorStates: ColorStates?,
    val cornerRadius: Dp
) {
    constructor(
        backgroundColors: ColorStates,
        textColors: ColorStates,
        borderColorStates: ColorStates?
    ) : this(backgroundColors, textColors, borderColorStates, Dimensions.buttonCornerRadius)

    override fun toString(): String =
        "FDButtonStyle(backgroundColors=$backgroundColors, textColors=$textColors, borderColorStates=$borderColorStates, cornerRadius=$cornerRadius)"

    companion object
}
