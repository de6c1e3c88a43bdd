/*
 * Provides the fixed pieces of a country selector as composable lambdas stored once in a singleton
 * object: the secondary-tinted selector icon, the hint text styled in black, and an empty slot.
 * Two of the four lambdas (`lambda-1` and `lambda-3`) draw the same icon through the shared
 * private helper.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.view

import icons.SelectorIcons

import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.commons.theme.WelcomeTheme.ThemeColors
import com.telrofen.welcome_sdk.commons.theme.WelcomeTheme.ThemeTypography

internal object `ComposableSingletons$FormsCountrySelectorScreenKt` {

    @Suppress("ktlint")
    internal val `lambda-1`: @Composable () -> Unit = {
        renderSelectorIcon()
    }

    @Suppress("ktlint")
    internal val `lambda-2`: @Composable () -> Unit = {
        renderCountryPlaceholder()
    }

    @Suppress("ktlint")
    internal val `lambda-3`: @Composable () -> Unit = {
        renderSelectorIcon()
    }

    @Suppress("ktlint")
    internal val `lambda-4`: @Composable () -> Unit = {
        renderEmptyContent()
    }


}

/**
 * Takes the icon from SelectorIcons and tints it with the theme's secondary colour, so it follows
 * theme changes.
 */
@Composable
private fun renderSelectorIcon(){
    Icon(
        imageVector = SelectorIcons.selectorIcon(),
        contentDescription = "",
        tint = ThemeColors.colorSecondary
    )
}

@Composable
private fun renderCountryPlaceholder(){
    Text(
        stringResource(R.string.onboard_sdk_dynamic_forms_country_selector_hint),
        style = ThemeTypography.blur.copy(color = ThemeColors.colorBlack)
    )
}

/**
 * Emits no UI; `lambda-4` uses it where a slot must be filled but should stay blank.
 */
@Composable
private fun renderEmptyContent(){
}
