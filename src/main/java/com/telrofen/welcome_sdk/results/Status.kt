package com.telrofen.welcome_sdk.results

/** The verdict of a check that the SDK runs on the device (motion, injection detection). */
enum class Status {
    PASS,
    FAIL,
    UNCLEAR,
}
