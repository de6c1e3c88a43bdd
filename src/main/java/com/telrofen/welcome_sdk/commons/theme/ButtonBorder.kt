/*
 * Holds a button border's color, width and corner radius as serializable data, where
 * Dp.Unspecified marks an unset width or radius and the flags below test for it.
 */
package com.telrofen.welcome_sdk.commons.theme

import androidx.annotation.Keep
import androidx.compose.ui.unit.Dp
import com.telrofen.welcome_sdk.commons.serializers.DpSerializer
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class ButtonBorder(
    val color: ButtonBorderColor = ButtonBorderColor(),
    @Serializable(with = DpSerializer::class)
    val width: Dp = Dp.Unspecified,
    @Serializable(with = DpSerializer::class)
    val radius: Dp = Dp.Unspecified,
) {
    val isUnspecifiedRadius: Boolean get() = radius == Dp.Unspecified
    val isUnspecifiedWidth: Boolean get() = width == Dp.Unspecified
    /**
     * True only when the width is unset and the color reports itself unspecified; the radius plays
     * no part here.
     */
    val isWidthAndColorUnspecified: Boolean get() = isUnspecifiedWidth && color.isUnspecified()
}
