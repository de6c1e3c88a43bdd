package com.telrofen.welcome_sdk.results

/** What a module reports when it ends: how it ended, and the error when it failed. */
abstract class BaseResult(
    val resultCode: ResultCode,
    var error: Throwable? = null,
)
