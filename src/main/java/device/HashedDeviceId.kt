package device

import java.security.MessageDigest
import java.util.Locale

class HashedDeviceId(val uniqueString: String, deviceModel: String) {

    /**
     * Text before the first hyphen, upper-cased. If there is no hyphen, it is the whole string.
     */
    val uniquePrefix: String = uniqueString.split("-")[0].uppercase(Locale.ROOT)

    val hash: String

    init {
        // Upper-case hex SHA-1 of model, unique string and prefix.
        val bytes = MessageDigest.getInstance("SHA-1")
            .digest((deviceModel + uniqueString + uniquePrefix).toByteArray(Charsets.UTF_8))
        val result = StringBuilder(bytes.size * 2)
        for (byte in bytes) {
            val value = byte.toInt()
            // The high nibble is masked after shifting, so negative bytes still index 0..15. The
            // 20 SHA-1 bytes give 40 characters.
            result.append("0123456789abcdef"[value shr 4 and 0xf])
            result.append("0123456789abcdef"[value and 0xf])
        }
        hash = result.toString().uppercase(Locale.ROOT)
    }
}
