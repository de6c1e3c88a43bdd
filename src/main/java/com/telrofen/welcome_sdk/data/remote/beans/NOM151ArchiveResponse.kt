package com.telrofen.welcome_sdk.data.remote.beans

import okhttp3.ResponseBody
import org.json.JSONObject

/** The signed archive of the onboarding (`omni/add/nom151-archive`). */
class NOM151ArchiveResponse(val signature: String?, val archiveUrl: String?) {
    companion object {
        @JvmStatic
        fun parse(body: ResponseBody): NOM151ArchiveResponse = with(JSONObject(body.string())) { NOM151ArchiveResponse(optString("signature").ifEmpty { null }, optString("archiveUrl").ifEmpty { null }) }
    }
}
