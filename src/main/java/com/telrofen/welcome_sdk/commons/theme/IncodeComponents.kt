/*
 * Holds a theme's button styles, looks them up by style name, and merges a user-supplied set of
 * styles over built-in defaults. The defaults are built with createDefault from light and dark
 * color schemes, and mergeWithUserDefinedValuesIfAny is then called on that default instance with
 * the user's components, so the receiver must have a non-null button list. The merge goes field by
 * field: it keeps each user value that is specified and falls back to the default value otherwise.
 * The class can be serialized with kotlinx.serialization, and @Keep stops code shrinking from
 * removing or renaming it.
 */
package com.telrofen.welcome_sdk.commons.theme

import androidx.annotation.Keep
import androidx.compose.ui.graphics.takeOrElse
import com.telrofen.welcome_sdk.views.composables.IncodeButtonStyleName
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class IncodeComponents(
    val buttons: List<IncodeButtonStyle>? = null
) {
    /**
     * Returns the first style whose name matches, so any later duplicates are never seen; it
     * returns null when buttons is null or no entry matches.
     */
    fun getButtonStyle(styleName: IncodeButtonStyleName): IncodeButtonStyle? {
        return buttons?.find { it.style == styleName }
    }

    /**
     * Throws IllegalArgumentException with the message below when getButtonStyle returns null.
     */
    fun getButtonStyleRequired(styleName: IncodeButtonStyleName): IncodeButtonStyle {
        return requireNotNull(getButtonStyle(styleName)) {
            "Button style '$styleName' not found in IncodeComponents.buttons."
        }
    }

    // User-defined values override the defaults, except where they are left unspecified.
    fun mergeWithUserDefinedValuesIfAny(userDefinedTheme: IncodeComponents?): IncodeComponents {
        // When the user gives no buttons there is nothing to override, so the same instance is
        // returned unchanged.
        if (userDefinedTheme?.buttons == null) return this
        // Only the default styles are walked, so a user style whose name matches no default is
        // dropped; if the user gives buttons but the default list is null, this throws
        // IllegalArgumentException.
        val finalButtons = requireNotNull(this.buttons) { "Default button styles MUST not be null when merging with user-defined values." }
            .map { defaultButton ->
                val userButton = userDefinedTheme.buttons.find { it.style == defaultButton.style }
                if (userButton != null) {
                    // The default-prefixed locals hold the user's values and the theme-prefixed
                    // locals hold the built-in ones; each color keeps the user's value unless it
                    // is Color.Unspecified, so a user surface.default of Unspecified falls back to
                    // the built-in surface.default.
                    val defaultSurface = userButton.surface
                    val themeSurface = defaultButton.surface
                    val defaultText = userButton.text
                    val themeText = defaultButton.text
                    val defaultBorder = userButton.border
                    val themeBorder = defaultButton.border
                    // Border width and radius are checked with separate flags: the user's width or
                    // radius is kept only when isUnspecifiedWidth or isUnspecifiedRadius is false.
                    IncodeButtonStyle(
                        style = defaultButton.style,
                        surface = ButtonSurface(
                            default = defaultSurface.default.takeOrElse { themeSurface.default },
                            hover = defaultSurface.hover.takeOrElse { themeSurface.hover },
                            pressed = defaultSurface.pressed.takeOrElse { themeSurface.pressed },
                            disabled = defaultSurface.disabled.takeOrElse { themeSurface.disabled },
                        ),
                        text = ButtonText(
                            default = defaultText.default.takeOrElse { themeText.default },
                            disabled = defaultText.disabled.takeOrElse { themeText.disabled }
                        ),
                        border = ButtonBorder(
                            color = ButtonBorderColor(
                                default = defaultBorder.color.default.takeOrElse { themeBorder.color.default },
                                hover = defaultBorder.color.hover.takeOrElse { themeBorder.color.hover },
                                pressed = defaultBorder.color.pressed.takeOrElse { themeBorder.color.pressed },
                                disabled = defaultBorder.color.disabled.takeOrElse { themeBorder.color.disabled },
                            ),
                            width = defaultBorder.takeUnless { it.isUnspecifiedWidth }?.width ?: themeBorder.width,
                            radius = defaultBorder.takeUnless { it.isUnspecifiedRadius }?.radius ?: themeBorder.radius
                        )
                    )
                } else {
                    // A style the user did not list keeps its built-in values unchanged.
                    defaultButton
                }
            }
        return IncodeComponents(buttons = finalButtons)
    }

    companion object {
        fun createDefault(
            colorSchemeLight: IncodeColorSchemeLight,
            colorSchemeDark: IncodeColorSchemeDark
        ): IncodeComponents {
            // Builds exactly two styles, Primary then Secondary, both from the same light and dark
            // schemes.
            val buttons = listOf(
                IncodeButtonStyle.createStyle(IncodeButtonStyleName.Primary, colorSchemeLight, colorSchemeDark),
                IncodeButtonStyle.createStyle(IncodeButtonStyleName.Secondary, colorSchemeLight, colorSchemeDark)
            )
            return IncodeComponents(buttons = buttons)
        }

        @JvmStatic
        fun fromColorScheme(
            light: IncodeColorSchemeLight, dark: IncodeColorSchemeDark
        ): IncodeComponents = createDefault(light, dark)
    }
}
