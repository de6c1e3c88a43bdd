package com.telrofen.welcome_sdk.data.remote.beans

import okhttp3.ResponseBody
import org.json.JSONObject

/** The end of the onboarding (`omni/finish-status`): its status. */
class UploadEventsRequest(val onboardingStatus: String?, val interviewId: String?) {
    companion object {
        @JvmStatic
        fun parse(body: ResponseBody): UploadEventsRequest = with(JSONObject(body.string())) { UploadEventsRequest(optString("onboardingStatus").ifEmpty { null }, optString("interviewId").ifEmpty { null }) }
    }
}
