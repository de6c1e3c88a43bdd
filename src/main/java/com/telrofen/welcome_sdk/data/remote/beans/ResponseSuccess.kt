package com.telrofen.welcome_sdk.data.remote.beans

import okhttp3.ResponseBody
import org.json.JSONObject

/** The answer of a call that reports only whether the server took it. */
class ResponseSuccess(private val success: Boolean) {

    fun isSuccess(): Boolean = success

    override fun toString(): String = "ResponseSuccess(success=$success)"

    companion object {
        /** Reads the body's `success` flag; the body is consumed, and a missing flag reads as false. */
        @JvmStatic
        fun parse(body: ResponseBody): ResponseSuccess = ResponseSuccess(JSONObject(body.string()).optBoolean("success"))
    }
}
