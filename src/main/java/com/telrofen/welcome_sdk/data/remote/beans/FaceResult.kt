package com.telrofen.welcome_sdk.data.remote.beans

import okhttp3.ResponseBody
import org.json.JSONObject

/** The onboarding's scores as the server reports them (`omni/get/score`): the overall status. */
class FaceResult(val status: String?) {
    companion object {
        @JvmStatic
        fun parse(body: ResponseBody): FaceResult = with(JSONObject(body.string())) { FaceResult(optJSONObject("overall")?.optString("status")) }
    }
}
