/*
 * Solution document for the VelveTec website, with the license string as its secret. Attributes
 * mask the license before it is exposed. asLicenseDoc copies the fields into a VelveTecLicenseDoc
 * using region and product supplied by the caller. After Gson deserialization, validity checks
 * that the required fields actually arrived.
 */
package com.cylanix.libs.geolocationsdk.docs

import com.cylanix.libs.geolocationsdk.utils.ellipsizeMiddle
import com.google.gson.annotations.SerializedName

import java.util.Date

/**
 * Definition of the VelveTec Website Solution Document
 */
internal data class VelveTecSolutionDoc(
    val license: String,

    @SerializedName("expiry_date_time")
    override val expires: Date,

    override val solution: String,

    override val identifier: String,

    ) : SolutionDoc {

    override var bypassExpiryCheck = false

    override fun getAttributes(): Map<String, Any> {
        val attributes = super.getAttributes()

        // obfuscate secret.
        val obfuscatedSecret = this.solutionSecret.ellipsizeMiddle(8, 5)

        // Adding a pair to a map overrides any license entry coming from the parent attributes.
        return attributes + ("license" to obfuscatedSecret)
    }

    override val solutionSecret: String get() = license

    fun asLicenseDoc(
        region: String,
        product: String
    ): VelveTecLicenseDoc {
       return VelveTecLicenseDoc(
            license = license,
            region = region,
            product = product,
            expires = expires,
            solution = solution,
            identifier = identifier
        )
    }

    override fun isExpired(): Boolean = super.isExpired()

    /**
     * Gson can leave non-null Kotlin properties null. Calling a method on one then throws, and the
     * catch turns that into false.
     */
    override fun isValidAfterGsonDeserialization(): Boolean = try {
            // made this a try/catch since the license could be null
            (license.isNotEmpty()
                    && solution.isNotEmpty()
                    && identifier.isNotEmpty()
                    && expires.toString().isNotEmpty())
        } catch (e: Exception) {
            false
        }
}
