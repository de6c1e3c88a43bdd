/*
 * Holds the typography and spacing of a custom button as a value type. It keeps the text style and
 * case for the label and for a description, plus four paddings stored as raw floats that stand for
 * dp amounts. Equality and printing treat those floats as Dp. ButtonContentLambda2 reads
 * textStyle, textCase and iconPadding from it.
 */
package com.cylanix.libs.prirovo.ui.composables

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp

/**
 * Text styles, text cases and paddings of a custom button.
 */
class CustomButtonSize(
    val textStyle: TextStyle,
    val textCase: CustomTextCase,
    val descriptionTextStyle: TextStyle,
    val descriptionTextCase: CustomTextCase,
    val verticalPadding: Float,
    val horizontalPadding: Float,
    val iconPadding: Float,
    val descriptionVerticalPadding: Float,
) {
    companion object {}
    
    /**
     * Paddings are compared as Dp rather than as raw floats. Styles and cases use their own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CustomButtonSize) return false
        if (textStyle != other.textStyle) return false
        if (textCase != other.textCase) return false
        if (descriptionTextStyle != other.descriptionTextStyle) return false
        if (descriptionTextCase != other.descriptionTextCase) return false
        // Paddings are compared through Dp, so equal floats such as 8f and 8f match, while 8f and
        // 8.5f make the sizes unequal.
        if (Dp(verticalPadding) != Dp(other.verticalPadding)) return false
        if (Dp(horizontalPadding) != Dp(other.horizontalPadding)) return false
        if (Dp(iconPadding) != Dp(other.iconPadding)) return false
        if (Dp(descriptionVerticalPadding) != Dp(other.descriptionVerticalPadding)) return false
        return true
    }
    
    /**
     * All eight fields are combined in declaration order with the multiply-by-31 scheme, so sizes
     * that are equal under equals produce the same hash.
     */
    override fun hashCode(): Int {
        var result = textStyle.hashCode()
        result = 31 * result + textCase.hashCode()
        result = 31 * result + descriptionTextStyle.hashCode()
        result = 31 * result + descriptionTextCase.hashCode()
        result = 31 * result + verticalPadding.hashCode()
        result = 31 * result + horizontalPadding.hashCode()
        result = 31 * result + iconPadding.hashCode()
        result = 31 * result + descriptionVerticalPadding.hashCode()
        return result
    }
    
    /**
     * Paddings are printed as Dp rather than as raw floats.
     */
    override fun toString(): String {
        // Each padding prints through Dp's own toString, so 8f appears as 8.0.dp rather than 8.0.
        return "CustomButtonSize(textStyle=$textStyle, textCase=$textCase, descriptionTextStyle=$descriptionTextStyle, descriptionTextCase=$descriptionTextCase, verticalPadding=${Dp(verticalPadding)}, horizontalPadding=${Dp(horizontalPadding)}, iconPadding=${Dp(iconPadding)}, descriptionVerticalPadding=${Dp(descriptionVerticalPadding)})"
    }
}
