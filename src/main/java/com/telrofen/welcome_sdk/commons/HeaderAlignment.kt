package com.telrofen.welcome_sdk.commons

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames

/**
 * Defines alignment of text in the page header.
 *
 * Values can be one of START,CENTER or END.
 *
 * **available configurations:**
 * + `"start"`
 * + `"center"`
 * + `"end"`
 */
@Serializable
@Keep
internal enum class HeaderAlignment {
    /** Puts the header text to the start of the header  */
    @JsonNames("start")
    START,
    /** Puts the header text to the center of the header  */
    @JsonNames("center")
    CENTER,
    /** Puts the header text to the end of the header  */
    @JsonNames("end")
    END,
}
