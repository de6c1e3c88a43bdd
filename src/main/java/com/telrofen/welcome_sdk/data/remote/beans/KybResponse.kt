/*
 * Reads the "kyb" array of a JSON response body and builds one EKYBResultCheck per entry, leaving
 * each entry's fields to EKYBResultCheck.fromJson.
 */
package com.telrofen.welcome_sdk.data.remote.beans

import com.telrofen.welcome_sdk.commons.extensions.jsonArray
import okhttp3.ResponseBody
import org.json.JSONObject

internal class KybResponse(
    val items: List<EKYBResultCheck>
) {
    companion object {
        @JvmStatic
        fun fromResponse(body: ResponseBody) = parseKyb(body)

        fun parseKyb(body: ResponseBody): KybResponse {
            // Reading the body with string() consumes it, so fromResponse and parseKyb work once
            // per ResponseBody.
            val jsonObject = JSONObject(body.string())
            val itemsArray = jsonObject.jsonArray("kyb")

            // Items keep the order of the "kyb" array, one EKYBResultCheck per entry.
            val items = (0 until itemsArray.length())
                .map { itemsArray.getJSONObject(it) }
                .map { EKYBResultCheck.fromJson(it) }
            return KybResponse(items)
        }
    }
}
