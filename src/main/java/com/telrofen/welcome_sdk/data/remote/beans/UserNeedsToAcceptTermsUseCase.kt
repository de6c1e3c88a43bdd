package com.telrofen.welcome_sdk.data.remote.beans

import okhttp3.ResponseBody
import org.json.JSONObject

/** The customer's place in the video call queue once added to it. */
class UserNeedsToAcceptTermsUseCase(val success: Boolean, val position: Int) {
    companion object {
        @JvmStatic
        fun parse(body: ResponseBody): UserNeedsToAcceptTermsUseCase = with(JSONObject(body.string())) { UserNeedsToAcceptTermsUseCase(optBoolean("success"), optInt("position")) }
    }
}
