package com.telrofen.welcome_sdk.data.remote.beans

import okhttp3.ResponseBody
import org.json.JSONObject

/** A question that the user answers aloud, and its expected answer (`omni/get/questionAndAnswer`). */
class QuestionAndAnswer(val question: String?, val answer: String?) {
    companion object {
        @JvmStatic
        fun parse(body: ResponseBody): QuestionAndAnswer = with(JSONObject(body.string())) { QuestionAndAnswer(optString("question").ifEmpty { null }, optString("answer").ifEmpty { null }) }
    }
}
