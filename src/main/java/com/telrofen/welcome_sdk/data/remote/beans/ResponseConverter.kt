package com.telrofen.welcome_sdk.data.remote.beans

import okhttp3.ResponseBody

/** Reads an answer of the identity server from its body; the caller casts the result to the answer's type. */
interface ResponseConverter {
    fun convert(responseBody: ResponseBody): Any
}
