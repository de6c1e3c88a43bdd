package com.telrofen.welcome_sdk

/** The SDK's screens, by the name that its events report. */
enum class ScreenName {
    UNUSED,
    ACCEPT_VIDEO_SELFIE,
}
