package com.telrofen.welcome_sdk.data

import android.os.Build
import org.json.JSONObject

/** The device as the identity server sees it (`omni/add/device-fingerprint`): its make, model and system. */
class DeviceFingerprint(
    val manufacturer: String = Build.MANUFACTURER ?: "",
    val model: String = Build.MODEL ?: "",
    val osVersion: String = Build.VERSION.RELEASE ?: "",
    val sdkVersion: Int = Build.VERSION.SDK_INT,
) {
    fun toJson(): JSONObject = JSONObject().put("manufacturer", manufacturer).put("model", model)
        .put("osVersion", osVersion).put("sdkVersion", sdkVersion)
}
