package com.telrofen.welcome_sdk.data.remote.beans

import okhttp3.ResponseBody
import org.json.JSONObject

/**
 * The server's judgement of an uploaded side of a document (`omni/add/front-id`, `omni/add/back-id`): whether it
 * took it, why not, the document type it saw and the ones it allows; or the error of an upload that failed.
 */
class BackIdScanResponse(
    private val valid: Boolean,
    private val failureReason: String?,
    private val detectedIdType: String?,
    private val allowedIds: List<String>?,
    val error: Throwable? = null,
) {
    /** An upload that failed with [error], for a document of [idType]. */
    constructor(error: Throwable, idType: Any?) : this(false, error.message, idType?.toString(), null, error)

    fun isValid(): Boolean = valid

    fun failureReason(): String? = failureReason

    fun detectedIdType(): String? = detectedIdType

    fun allowedIds(): List<String>? = allowedIds

    companion object {
        @JvmStatic
        fun parse(body: ResponseBody): BackIdScanResponse = with(JSONObject(body.string())) {
            val allowed = optJSONArray("allowedIds")
            BackIdScanResponse(
                optBoolean("classification") && optBoolean("readability", true) && !has("failReason"),
                optString("failReason").ifEmpty { null },
                optString("typeOfId").ifEmpty { null },
                allowed?.let { a -> List(a.length()) { a.optString(it) } },
            )
        }
    }
}
