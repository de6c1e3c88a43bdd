package com.telrofen.welcome_sdk.data.remote.beans

import okhttp3.ResponseBody
import org.json.JSONObject

/** The identity server's answer to a session start (`omni/start`): the session's token and interview. */
class ServerConfig(
    val token: String,
    val interviewId: String,
    val interviewCode: String,
    val isOptInEnabled: Boolean,
    val optInCompanyName: String?,
) {
    companion object {
        @JvmStatic
        fun parse(responseBody: ResponseBody): ServerConfig = with(JSONObject(responseBody.string())) {
            ServerConfig(
                optString("token"),
                optString("interviewId"),
                optString("interviewCode"),
                optBoolean("optInEnabled"),
                if (isNull("optInCompanyName")) null else optString("optInCompanyName"),
            )
        }

        /**
         * The callers' opaque-key dispatcher: the key alone chooses the member that runs, and no key is decoded
         * here, so none is served.
         */
        @JvmStatic
        fun dispatch(noise0: Int, key: Int, keyComplement: Int, noise1: Int, args: Array<Any?>, noise2: Int, noise3: Int): Any? =
            throw UnsupportedOperationException("opaque dispatch key $key is not decoded")
    }
}
