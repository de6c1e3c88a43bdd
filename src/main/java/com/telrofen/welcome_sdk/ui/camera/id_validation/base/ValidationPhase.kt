package com.telrofen.welcome_sdk.ui.camera.id_validation.base

/** The side that the validation screen is scanning. */
enum class ValidationPhase {
    SCAN_ID_FRONT,
    SCAN_PASSPORT,
    SCAN_ID_BACK,
}
