package com.telrofen.welcome_sdk

/** Whether the SDK's screens show in their light or their dark colours. */
enum class DisplayMode {
    LIGHT,
    DARK,
}
