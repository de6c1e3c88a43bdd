package com.telrofen.welcome_sdk.commons.extensions

import retrofit2.HttpException

/** The server refused the request as malformed (HTTP 400). */
fun Throwable.isBadRequestError(): Boolean = this is HttpException && code() == 400
