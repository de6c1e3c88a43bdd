/*
 * Turns a response body into a ResponseDocumentUploadUrl that holds the preSignedUrl and
 * referenceId strings. The companion implements ResponseConverter, so outside code reaches the
 * private parse only through convert.
 */
package com.telrofen.welcome_sdk.data.remote.beans

import okhttp3.ResponseBody
import org.json.JSONObject

data class ResponseDocumentUploadUrl(
    val preSignedUrl: String,
    val referenceId: String,
){
    companion object : ResponseConverter {
        private fun parse(responseBody: ResponseBody): ResponseDocumentUploadUrl {
            return JSONObject(responseBody.string()).let {
                // Missing keys give empty strings through optString.
                val preSignedUrl = it.optString("preSignedUrl")
                val referenceId = it.optString("referenceId")
                ResponseDocumentUploadUrl(preSignedUrl, referenceId)
            }
        }

        /**
         * The declared type is Any, so a caller needing the fields must cast the result.
         */
        override fun convert(responseBody: ResponseBody): Any {
            return parse(responseBody)
        }
    }
}
