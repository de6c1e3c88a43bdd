package designtheme

import androidx.compose.ui.graphics.Color
import app.theme.ThemeColors

/**
 * The button colors of the design system, taken from the brand's [ThemeColors].
 */
class DesignColors(private val colors: ThemeColors) {
    fun primaryButtonContainer(): Color = colors.buttonBackground
    fun primaryButtonContent(): Color = colors.onButton
    fun primaryButtonBorder(): Color = colors.buttonStroke
    fun primaryButtonIcon(): Color = colors.iconOnAccent
    fun primaryButtonPressedContainer(): Color = colors.buttonBackgroundPressed
    fun primaryButtonPressedContent(): Color = colors.onButtonHover
    fun primaryButtonPressedBorder(): Color = colors.buttonStroke
    fun primaryButtonPressedIcon(): Color = colors.iconOnAccent
    fun secondaryButtonContainer(): Color = colors.secondaryBackground
    fun secondaryButtonContent(): Color = colors.typoText
    fun secondaryButtonBorder(): Color = colors.secondaryStroke
    fun secondaryButtonIcon(): Color = colors.typoText
    fun secondaryButtonPressedContent(): Color = colors.typoText
    fun secondaryButtonPressedBorder(): Color = colors.secondaryStroke
    fun secondaryButtonPressedIcon(): Color = colors.typoText
    fun secondaryButtonDisabledContent(): Color = colors.mutedText
    fun secondaryButtonDisabledBorder(): Color = colors.disabledStroke
    fun secondaryButtonDisabledIcon(): Color = colors.iconOnDisabled

    /** The neutral surface of a pressed or disabled secondary button. */
    fun neutral(): Color = colors.disabledBackground
}
