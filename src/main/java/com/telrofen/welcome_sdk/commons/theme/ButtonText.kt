/*
 * Holds the button text colors for the normal and disabled states, each starting from
 * ColorStateDefaults.defaultColorState().
 */
package com.telrofen.welcome_sdk.commons.theme

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class ButtonText(
    val default: ColorState = ColorStateDefaults.defaultColorState(),
    val disabled: ColorState = ColorStateDefaults.defaultColorState(),
)
