package ui.button

import density.h_2
import typography.TypeStyle

data class ButtonSize(
    val textStyle: TypeStyle,
    val descriptionTextStyle: TypeStyle,
    val verticalPadding: h_2,
    val horizontalPadding: h_2,
    val iconPadding: h_2,
    val descriptionVerticalPadding: h_2
) {
    /**
     * The text reports the class as FDButtonSize, not ButtonSize, so logged values carry that
     * name.
     */
    override fun toString(): String =
        "FDButtonSize(textStyle=$textStyle, descriptionTextStyle=$descriptionTextStyle, verticalPadding=$verticalPadding, horizontalPadding=$horizontalPadding, iconPadding=$iconPadding, descriptionVerticalPadding=$descriptionVerticalPadding)"

    companion object
}
