/*
 * Holds one eKYC result check parsed from JSON, whose reasonCodes array is turned into a string
 * list by the private toStringList helper.
 */
package com.telrofen.welcome_sdk.data.remote.beans

import com.telrofen.welcome_sdk.commons.extensions.ifNotBlank
import com.telrofen.welcome_sdk.commons.extensions.readJsonArray
import org.json.JSONArray
import org.json.JSONObject

internal data class EKYCResultCheck(
    val key: String,
    val status: String,
    val reasonCodes: List<String>
) {

    companion object {
        fun fromJson(json: JSONObject): EKYCResultCheck {
            return EKYCResultCheck(
                key = json.optString("key"),
                status = json.optString("status"),
                reasonCodes = json.readJsonArray("reasonCodes").toStringList()
            )
        }

        /**
         * Walks indices 0 until length and reads each entry with optString. It keeps only the
         * entries that ifNotBlank passes on, so an empty array gives an empty list.
         */
        private fun JSONArray.toStringList(): MutableList<String> {
            val items = mutableListOf<String>()
            for (i in 0 until this.length()) {
                this.optString(i).ifNotBlank {
                    items.add(it)
                }
            }

            return items
        }
    }
}
