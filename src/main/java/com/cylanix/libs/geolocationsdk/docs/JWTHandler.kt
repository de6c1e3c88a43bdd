/*
 * Reads the middle, payload segment of a dot-separated three-part token as decoded text.
 */
package com.cylanix.libs.geolocationsdk.docs

import android.util.Base64

class JWTHandler {
    companion object {
        /**
         * Returns null for a null token or one without exactly three parts, and an empty string
         * when the URL-safe Base64 decode throws.
         */
        fun splitAndDecode(geoToken: String?): String? {
            val chunks = geoToken?.split('.')?.toTypedArray()

            if (chunks != null && chunks.size == 3) {
                try {
                    return String(Base64.decode(chunks[1], Base64.URL_SAFE))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                return null
            }

            return ""
        }
    }
}
