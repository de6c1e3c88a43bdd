package com.cylanix.libs.geolocationsdk.docs

import camera.request.PushUtils

class JWTHandler {
    companion object {
        /**
         * Returns the decoded middle segment. Returns null unless the token has exactly three
         * dot-separated parts, and "" if decoding fails.
         */
        fun splitAndDecode(geoToken: String?): String? {
            val chunks = geoToken?.split('.')?.toTypedArray()

            if (chunks != null && chunks.size == 3) {
                try {
                    return String(PushUtils.decodeBase64(chunks[1]))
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
