package com.telrofen.welcome_sdk.ui.camera.id_validation.base

/** The side or document that the validation screen is scanning. */
enum class ValidationPhase {
    SCAN_ID_FRONT,
    SCAN_PASSPORT,
    SCAN_ID_BACK,
    SCAN_DOCUMENT,
}
