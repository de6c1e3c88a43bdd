/*
 * Holds a button's border colors for four interaction states, each read under its serial name
 * through ColorStateSerializer. Any state missing from the input falls back to
 * ColorStateDefaults.unspecified().
 */
package com.telrofen.welcome_sdk.commons.theme

import androidx.annotation.Keep
import com.telrofen.welcome_sdk.commons.serializers.ColorStateSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class ButtonBorderColor(
    @Serializable(ColorStateSerializer::class)
    @SerialName("default")
    val default: ColorState = ColorStateDefaults.unspecified(),

    @Serializable(ColorStateSerializer::class)
    @SerialName("hover")
    val hover: ColorState = ColorStateDefaults.unspecified(),

    @Serializable(ColorStateSerializer::class)
    @SerialName("pressed")
    val pressed: ColorState = ColorStateDefaults.unspecified(),

    @Serializable(ColorStateSerializer::class)
    @SerialName("disabled")
    val disabled: ColorState = ColorStateDefaults.unspecified()
) {
    /**
     * This is true only when all four states equal unspecified(). For example, setting just
     * pressed makes it false.
     */
    fun isUnspecified(): Boolean = default == ColorStateDefaults.unspecified() &&
            hover == ColorStateDefaults.unspecified() &&
            pressed == ColorStateDefaults.unspecified() &&
            disabled == ColorStateDefaults.unspecified()
}
