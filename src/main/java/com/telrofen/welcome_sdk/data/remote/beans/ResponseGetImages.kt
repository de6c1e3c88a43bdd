package com.telrofen.welcome_sdk.data.remote.beans

import com.telrofen.welcome_sdk.data.ImageType
import okhttp3.ResponseBody
import org.json.JSONObject

/** The session's images that the server holds, base64 by type (`omni/get/images`); none when nothing was asked. */
class ResponseGetImages @JvmOverloads constructor(private val images: Map<String, String> = emptyMap()) {

    fun getImage(type: ImageType): String? = images[type.name]

    companion object {
        @JvmStatic
        fun parse(body: ResponseBody): ResponseGetImages = with(JSONObject(body.string())) {
            ResponseGetImages(keys().asSequence().filter { optString(it).isNotEmpty() }.associateWith { optString(it) })
        }
    }
}
