/*
 * Holds one ColorState for each button state (default, hover, pressed, disabled), each converted
 * by ColorStateSerializer; a state missing from the input falls back to
 * ColorStateDefaults.defaultState().
 */
package com.telrofen.welcome_sdk.commons.theme

import androidx.annotation.Keep
import com.telrofen.welcome_sdk.commons.serializers.ColorStateSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class ButtonSurface(
    @SerialName("default")
    @Serializable(with = ColorStateSerializer::class)
    val default: ColorState = ColorStateDefaults.defaultState(),
    @Serializable(with = ColorStateSerializer::class)
    val hover: ColorState = ColorStateDefaults.defaultState(),
    @Serializable(with = ColorStateSerializer::class)
    val pressed: ColorState = ColorStateDefaults.defaultState(),
    @Serializable(with = ColorStateSerializer::class)
    val disabled: ColorState = ColorStateDefaults.defaultState(),
)
