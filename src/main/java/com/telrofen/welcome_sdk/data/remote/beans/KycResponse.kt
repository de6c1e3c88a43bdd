/*
 * Parses the "kyc" array of a JSON response body into a KycResponse, with each element turned into
 * an EKYCResultCheck by EKYCResultCheck.fromJson.
 */
package com.telrofen.welcome_sdk.data.remote.beans

import com.telrofen.welcome_sdk.commons.extensions.jsonArray
import com.telrofen.welcome_sdk.commons.extensions.mapObjects
import okhttp3.ResponseBody
import org.json.JSONObject

internal class KycResponse(
    val items: List<EKYCResultCheck>
) {
    companion object {
        @JvmStatic
        fun fromResponse(body: ResponseBody) = parse(body)

        fun parse(body: ResponseBody): KycResponse {
            val jsonObject = JSONObject(body.string())
            val itemsArray = jsonObject.jsonArray("kyc")
            val items = itemsArray.mapObjects(EKYCResultCheck.Companion::fromJson)
            return KycResponse(items)
        }
    }
}
