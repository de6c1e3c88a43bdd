/*
 * Wraps a JWT string and derives dates, subject and usability from its decoded payload. Each
 * property decodes the JWT again on every access, so nothing is cached.
 */
package app.auth

import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit
import app.constants2.SharedConstants
import org.json.JSONObject
import com.cylanix.libs.geolocationsdk.docs.JWTHandler

data class Token(val jwt: String) {
    val issuedAt: Date
        get() {
            // A null decode result throws IllegalStateException, and a missing claim makes getLong
            // throw.
            val payload = JWTHandler.splitAndDecode(jwt) ?: throw IllegalStateException()
            val json = JSONObject(payload)
            // The issue time comes from the "crt" claim, read as epoch seconds.
            val iat = json.getLong("crt")
            return Date(TimeUnit.SECONDS.toMillis(iat))
        }

    val expiresAt: Date
        get() {
            val payload = JWTHandler.splitAndDecode(jwt) ?: throw IllegalStateException()
            val json = JSONObject(payload)
            val exp = json.getLong("exp")
            return Date(TimeUnit.SECONDS.toMillis(exp))
        }

    val subject: String?
        get() = runCatching {
            JWTHandler.splitAndDecode(jwt)?.let { payload ->
                JSONObject(payload).run {
                    // A JSON null subject gives null, and any decode or parse failure also gives
                    // null.
                    if (isNull("sub")) null else get("sub").toString()
                }
            }
        }.getOrNull()

    val isUsable: Boolean
        get() {
            // The expiry must be more than 5000 ms after now.
            val maxSkew = 5000
            val maxDate = SharedConstants.now().apply { add(Calendar.MILLISECOND, maxSkew) }
            // A token expiring 3 s from now gives false, and any failure also gives false.
            return runCatching { expiresAt.after(maxDate.time) }.getOrDefault(false)
        }
}
