package com.telrofen.camera

import androidx.camera.core.CameraSelector

/** Which of the device's cameras the SDK's camera opens. */
data class IncodeCameraSelector(val facing: Facing) {
    enum class Facing { FRONT, BACK }

    val cameraSelector: CameraSelector
        get() = if (facing == Facing.FRONT) CameraSelector.DEFAULT_FRONT_CAMERA else CameraSelector.DEFAULT_BACK_CAMERA
}
