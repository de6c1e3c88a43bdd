/*
 * Turns a device fingerprint HTTP response body into a DeviceFingerprintResponse by reading a
 * success flag and the two consent fields from the top level of one JSON object.
 */
package com.telrofen.welcome_sdk.data.remote.beans

import okhttp3.ResponseBody
import org.json.JSONObject

internal data class DeviceFingerprintResponse(
    private val success: Boolean,
    val biometricConsentInfo: BiometricConsentInfo
) {

    companion object DeviceFingerprintResponseParser {
        @JvmStatic
        fun fromResponse(body: ResponseBody) = parse(body)

        fun parse(body: ResponseBody): DeviceFingerprintResponse {
            // string() reads the whole body, so it can be consumed only once, and malformed JSON
            // makes the JSONObject constructor throw JSONException.
            val jsonObject = JSONObject(body.string())
            return DeviceFingerprintResponse(
                success = jsonObject.optBoolean("success"),
                biometricConsentInfo = BiometricConsentInfo(
                    regulationType = jsonObject.optString("regulationType"),
                    showMandatoryConsent = jsonObject.optBoolean("showMandatoryConsent")
                )
            )
        }
    }

    override fun toString(): String {
        return "ResponseDeviceFingerprint(success=$success, biometricConsentInfo=$biometricConsentInfo)"
    }
}
