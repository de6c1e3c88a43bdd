package com.telrofen.welcome_sdk.data.remote.beans

/** How a face image was taken, sent as the captureType query of `omni/add/face`. */
enum class CaptureType {
    AUTO,
    MANUAL,
}
