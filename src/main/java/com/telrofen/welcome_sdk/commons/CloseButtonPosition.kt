package com.telrofen.welcome_sdk.commons

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames

/**
 * Position of close button in the page header.
 *
 * Values can be one of TOP_LEFT or TOP_RIGHT.
 *
 * **available configurations:**
 * + `"topLeft"`
 * + `"topRight"`
 */
@Serializable
@Keep
internal enum class CloseButtonPosition {
    /** Puts the close button on the top left corner */
    @JsonNames("topLeft")
    TOP_LEFT,
    /** Puts the close button on the top right corner */
    @JsonNames("topRight")
    TOP_RIGHT,
}
