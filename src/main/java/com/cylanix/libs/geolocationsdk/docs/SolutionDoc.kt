/*
 * Sets out the common contract for solution documents. Each one exposes an expiry, a solution
 * name, an identifier and a secret, and validates itself after Gson parsing. It also reports
 * shared logging attributes, which implementers extend.
 */
package com.cylanix.libs.geolocationsdk.docs

import com.cylanix.libs.geolocationsdk.logging.IAttributeProvider
import com.cylanix.libs.geolocationsdk.retrofit.IGsonPropertyValidator
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * This interface represents any collated solution parameters that can be parsed by Gson
 */
interface SolutionDoc : IGsonPropertyValidator, IAttributeProvider {

    /**
     * Shared attributes; implementers extend them through super.getAttributes().
     */
    override fun getAttributes(): Map<String, Any> {
            val map = mapOf<String, Any>(
                "solution" to solution,
                "identifier" to identifier,
                "expiryDate" to SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(expires),
                "bypassExpiryCheck" to bypassExpiryCheck
            )
            return map
        }

    val expires: Date
    val solution: String
    val identifier: String
    val solutionSecret: String
    var bypassExpiryCheck: Boolean
    /**
     * When bypassExpiryCheck is true this returns false even for a past expiry.
     */
    fun isExpired() = !bypassExpiryCheck && expires.before(Date())
}
