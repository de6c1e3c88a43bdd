package com.telrofen.welcome_sdk.ui.face_match

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.layout.LayoutCoordinates

/**
 * Callback that writes the lower 32 bits of the reported size into [layoutWidth].
 */
internal class LayoutWidthChangeLambda(
    private val layoutState: MutableIntState
) : (LayoutCoordinates) -> Unit {
    override fun invoke(sizeResult: LayoutCoordinates) {
        // The value from j() is converted with toInt() before it is stored.
        layoutWidth = sizeResult.size.width
    }

    /**
     * Assigning layoutWidth stores the value into layoutState through the delegate; there is no
     * separate field.
     */
    private var layoutWidth: Int by layoutState
}
