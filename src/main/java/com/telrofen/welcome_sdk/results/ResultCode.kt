package com.telrofen.welcome_sdk.results

/** How a module ended. */
enum class ResultCode {
    SUCCESS,
    USER_CANCELLED,
}
