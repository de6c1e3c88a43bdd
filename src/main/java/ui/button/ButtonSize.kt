/*
 * Holds the text styles and paddings that size a button. Equality and copy cover all six
 * properties, while toString prints them under the FDButtonSize name.
 */
package ui.button

import androidx.compose.ui.unit.Dp
import typography.TypeStyle

data class ButtonSize(
    val textStyle: TypeStyle,
    val descriptionTextStyle: TypeStyle,
    val verticalPadding: Dp,
    val horizontalPadding: Dp,
    val iconPadding: Dp,
    val descriptionVerticalPadding: Dp
) {
    override fun toString(): String =
        "FDButtonSize(textStyle=$textStyle, descriptionTextStyle=$descriptionTextStyle, verticalPadding=$verticalPadding, horizontalPadding=$horizontalPadding, iconPadding=$iconPadding, descriptionVerticalPadding=$descriptionVerticalPadding)"

    companion object
}
