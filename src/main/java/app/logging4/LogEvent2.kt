/*
 * Log record value type whose equality, hash and text form are written out by hand over its five
 * fields.
 */
package app.logging4

import java.util.Objects

data class LogEvent2(
    val name: String?,
    val data: String?,
    val vendorTag: String?,
    val logLevel: Enum<*>?,
    val isCloudLog: Boolean
) {

    override fun equals(other: Any?): Boolean {
        return (other as? LogEvent2)?.let {
            name == other.name && data == other.data &&
                    vendorTag == other.vendorTag && logLevel == other.logLevel &&
                    isCloudLog == other.isCloudLog
        } ?: false
    }

    override fun hashCode(): Int {
        return Objects.hash(name, data, vendorTag, logLevel, isCloudLog)
    }

    override fun toString(): String {
        // The text starts with "Event", not the class name, and quotes only the name.
        return "Event(name='$name', data=$data, vendorTag=$vendorTag, logLevel=$logLevel," +
                " isCloudLog=$isCloudLog)"
    }
}
