/*
 * Builds serializable button styles for each named button kind by pairing colors from a light
 * scheme and a dark scheme. The public factory hands off to an internal builder, which picks one
 * fixed recipe per style name. Each recipe fills surface, text and border sections with ColorState
 * pairs, giving the light value first and the dark value second.
 */
package com.telrofen.welcome_sdk.commons.theme

import androidx.annotation.Keep
import androidx.compose.ui.unit.dp
import com.telrofen.welcome_sdk.views.composables.IncodeButtonStyleName
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class IncodeButtonStyle(
    @Contextual val style: IncodeButtonStyleName,
    val surface: ButtonSurface = ButtonSurface(),
    val text: ButtonText = ButtonText(),
    val border: ButtonBorder = ButtonBorder()
) {
    companion object {
        /**
         * Creates a default button style based on the button name using color schemes
         */
        @JvmStatic
        fun fromColorSchemes(name: IncodeButtonStyleName, scheme: IncodeColorScheme, dark: IncodeColorSchemeDark): IncodeButtonStyle {
            // @JvmStatic lets Java callers call this directly on IncodeButtonStyle; the work is
            // done by the internal builder.
            return createStyle(name, scheme, dark)
        }
        
        /**
         * Builds the button style for the given name from the light and dark color schemes
         */
        internal fun createStyle(name: IncodeButtonStyleName, s: IncodeColorScheme, d: IncodeColorSchemeDark): IncodeButtonStyle {
            // This when is used as a value and has no else branch, so adding a new
            // IncodeButtonStyleName stops compilation until a branch is added here.
            return when (name) {
                IncodeButtonStyleName.Primary -> {
                    // Primary sets only the border radius, so its border color and width fall back
                    // to ButtonBorder's defaults. Text gets only default and disabled states, with
                    // no hover or pressed states.
                    IncodeButtonStyle(
                        style = name,
                        surface = ButtonSurface(
                            default = ColorState(s.buttonPrimarySurfaceDefault, d.buttonPrimarySurfaceDefault),
                            hover = ColorState(s.buttonPrimarySurfaceHover, d.buttonPrimarySurfaceHover),
                            pressed = ColorState(s.buttonPrimarySurfacePressed, d.buttonPrimarySurfacePressed),
                            disabled = ColorState(s.buttonPrimarySurfaceDisabled, d.buttonPrimarySurfaceDisabled)
                        ),
                        text = ButtonText(
                            default = ColorState(s.buttonPrimaryTextDefault, d.buttonPrimaryTextDefault),
                            disabled = ColorState(s.buttonPrimaryTextDisabled, d.buttonPrimaryTextDisabled)
                        ),
                        border = ButtonBorder(radius = 15.dp)
                    )
                }
        
                IncodeButtonStyleName.Secondary -> {
                    // Secondary matches Primary's layout and adds border color states for each
                    // interaction, plus a 2.dp width.
                    IncodeButtonStyle(
                        style = name,
                        surface = ButtonSurface(
                            default = ColorState(s.buttonSecondarySurfaceDefault, d.buttonSecondarySurfaceDefault),
                            hover = ColorState(s.buttonSecondarySurfaceHover, d.buttonSecondarySurfaceHover),
                            pressed = ColorState(s.buttonSecondarySurfacePressed, d.buttonSecondarySurfacePressed),
                            disabled = ColorState(s.buttonSecondarySurfaceDisabled, d.buttonSecondarySurfaceDisabled)
                        ),
                        text = ButtonText(
                            default = ColorState(s.buttonSecondaryTextDefault, d.buttonSecondaryTextDefault),
                            disabled = ColorState(s.buttonSecondaryTextDisabled, d.buttonSecondaryTextDisabled)
                        ),
                        border = ButtonBorder(
                            color = ButtonBorderColor(
                                default = ColorState(s.buttonSecondaryBorderDefault, d.buttonSecondaryBorderDefault),
                                hover = ColorState(s.buttonSecondaryBorderHover, d.buttonSecondaryBorderHover),
                                pressed = ColorState(s.buttonSecondaryBorderPressed, d.buttonSecondaryBorderPressed),
                                disabled = ColorState(s.buttonSecondaryBorderDisabled, d.buttonSecondaryBorderDisabled)
                            ),
                            width = 2.dp,
                            radius = 15.dp
                        )
                    )
                }
            }
        }
    }
}
