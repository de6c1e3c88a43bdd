package com.telrofen.welcome_sdk.ui.id_capture

/**
 * The hint or error that the ID capture shows over the camera: its kind, its text and the line
 * under it (string resources).
 */
data class InfoModel(
    val infoType: InfoModelType,
    val mainText: Int,
    val subText: Int? = null,
) {
    enum class InfoModelType {
        FILL_THE_FRAME,
        MISALIGNED,
        BLUR,
        TOO_DARK,
        GLARE,
        SUCCESS,
        ERROR,
    }
}
