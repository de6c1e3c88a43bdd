package com.telrofen.welcome_sdk.modules

/** The capture steps whose camera session can be recorded and whose models are prepared before they run. */
enum class ScanModuleType {
    FRONT_ID_SCAN,
    BACK_ID_SCAN,
    SELFIE_SCAN_SCREEN,
    SELFIE_SCAN_VIDEO,
}
