/*
 * Holds a solution document whose secret is a publishable key, with the expiry read from
 * "expiry_date_time". The key serves as solutionSecret and is added to the shared attributes only
 * after passing through ellipsizeMiddle(8, 5).
 */
package com.cylanix.libs.geolocationsdk.docs

import com.cylanix.libs.geolocationsdk.utils.ellipsizeMiddle
import com.google.gson.annotations.SerializedName
import java.util.Date

data class RadarSolutionDoc(
    @SerializedName(value = "publishable_key") val publishableKey: String,
    @SerializedName(value = "expiry_date_time") override val expires: Date,
    override val solution: String,
    override val identifier: String,
) : SolutionDoc {
    override var bypassExpiryCheck = false
    override fun getAttributes(): Map<String, Any> {
            return super.getAttributes() + ("publishableKey" to solutionSecret.ellipsizeMiddle(8, 5))
        }
    override val solutionSecret: String
        get() {
            return publishableKey
        }

    override fun isValidAfterGsonDeserialization(): Boolean {
        return try {
            // Gson can leave non-null Kotlin properties null when fields are missing, so
            // isNotEmpty may throw; the catch turns that into false.
            publishableKey.isNotEmpty() && solution.isNotEmpty() && identifier.isNotEmpty() &&
                expires.toString().isNotEmpty()
        } catch (e: Exception) {
            false
        }
    }
}
