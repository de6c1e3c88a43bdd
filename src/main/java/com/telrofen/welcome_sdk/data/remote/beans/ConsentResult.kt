package com.telrofen.welcome_sdk.data.remote.beans

import okhttp3.ResponseBody

/** The result of a face upload (`omni/add/face`): the server's answer, or the error that kept the upload from it. */
class ConsentResult(val error: Throwable? = null) {
    companion object {
        @JvmStatic
        fun parse(responseBody: ResponseBody): ConsentResult {
            responseBody.close()
            return ConsentResult()
        }
    }
}
