package com.telrofen.welcome_sdk.data.remote.beans

/** The channel that a one-time code is sent over (`omni/send/otp`) and compared on (`omni/compare/otp`). */
enum class OtpRequest(val channel: String) {
    SMS("SMS"),
    EMAIL("EMAIL"),
}
