package com.telrofen.welcome_sdk.commons.theme

import android.content.Context
import org.json.JSONObject

/** The host's theme for the SDK's screens, as the JSON it was given (colour and style names by key). */
class IncodeThemeConfig private constructor(val values: JSONObject) {

    companion object {
        /** Parses [json]; text that is not a JSON object throws. */
        @JvmStatic
        fun fromJson(context: Context, json: String): IncodeThemeConfig = IncodeThemeConfig(JSONObject(json))
    }
}
