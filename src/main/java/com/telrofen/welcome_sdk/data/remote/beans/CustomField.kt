/*
 * Builds a custom field from JSON, reading alias and name as strings and mapping the raw type
 * string through LinkActionUseCase.fromValue.
 */
package com.telrofen.welcome_sdk.data.remote.beans

import org.json.JSONObject

internal data class CustomField(
    val alias: String,
    val name: String,
    val type: LinkActionUseCase
) {

    companion object {

        fun fromJson(json: JSONObject): CustomField {
            // optString gives an empty string for a missing key.
            val alias = json.optString("alias")
            val name = json.optString("name")
            val typeString = json.optString("type")
            val type = LinkActionUseCase.fromValue(typeString)
            return CustomField(alias, name, type)
        }
    }
}
