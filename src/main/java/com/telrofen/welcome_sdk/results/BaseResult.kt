package com.telrofen.welcome_sdk.results

/** What a module reports when it ends: how it ended. */
abstract class BaseResult(val resultCode: ResultCode)
