package com.telrofen.welcome_sdk.modules

/** The modules that a workflow node can name; the server sends the constant's name as the module key. */
enum class Modules {
    ID,
    SELFIE,
    FACE_MATCH,
    PROCESS_ID,
    QR_SCAN,
    ACCEPT_VIDEO_SELFIE,
    AUTHENTICATION,
}
