package com.telrofen.welcome_sdk.ui.id_capture

import com.telrofen.welcome_sdk.commons.exceptions.IncodeException

/**
 * The hint or error that the ID capture shows over the camera: its kind, its text and the line
 * under it (string resources), and the exception of an error.
 */
data class InfoModel(
    val infoType: InfoModelType,
    val mainText: Int,
    val subText: Int? = null,
    val incodeException: IncodeException? = null,
) {
    enum class InfoModelType {
        FILL_THE_FRAME,
        MISALIGNED,
        BLUR,
        TOO_DARK,
        GLARE,
        WRONG_SIDE,
        SUCCESS,
        ERROR,
    }
}
