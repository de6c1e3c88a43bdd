/*
 * Holds one eKYB result check parsed from JSON; fromJson maps the "sub_label" key onto subLabel.
 */
package com.telrofen.welcome_sdk.data.remote.beans

import org.json.JSONObject

internal data class EKYBResultCheck(
    val key: String,
    val status: String?,
    val subLabel: String?,
    val message: String?
) {

    companion object {

        fun fromJson(json: JSONObject): EKYBResultCheck {
            // Every field comes from optString, so a missing key gives an empty string, not null.
            return EKYBResultCheck(
                key = json.optString("key"),
                status = json.optString("status"),
                subLabel = json.optString("sub_label"),
                message = json.optString("message")
            )
        }
    }
}
