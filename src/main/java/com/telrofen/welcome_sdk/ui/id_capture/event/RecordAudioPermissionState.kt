package com.telrofen.welcome_sdk.ui.id_capture.event

/** The answer to the record-audio permission request. */
enum class RecordAudioPermissionState {
    GRANTED,
    DENIED,
}
