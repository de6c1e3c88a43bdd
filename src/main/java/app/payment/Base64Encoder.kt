package app.payment

import android.util.Base64

class Base64Encoder {
    companion object {
        /** Joins [value] with the authorization's token and returns the result Base64-encoded. */
        fun encode(
            encoder: Base64Encoder,
            authorization: Authorization,
            value: String,
        ): String {
            val bytes = "${value}:${authorization.token()}".toByteArray(Charsets.UTF_8)
            // Base64.DEFAULT wraps lines at 76 characters and appends a trailing newline.
            return Base64.encodeToString(bytes, Base64.DEFAULT)
        }
    }
}
