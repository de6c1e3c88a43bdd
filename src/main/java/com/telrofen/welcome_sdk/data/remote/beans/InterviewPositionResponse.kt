package com.telrofen.welcome_sdk.data.remote.beans

import okhttp3.ResponseBody
import org.json.JSONObject

/** The customer's place in the video call queue. */
class InterviewPositionResponse(val position: Int, val waitingTime: Int) {
    companion object {
        @JvmStatic
        fun parse(body: ResponseBody): InterviewPositionResponse = with(JSONObject(body.string())) { InterviewPositionResponse(optInt("position"), optInt("waitingTime")) }
    }
}
