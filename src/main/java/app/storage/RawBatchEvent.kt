/*
 * Holds a data array and a metadata array with value semantics: equality, hash and string form all
 * depend on content, not array identity. The arrays are stored as given, so changing them
 * afterwards changes equality and hash.
 */
package app.storage

class RawBatchEvent(@JvmField val data: ByteArray, @JvmField val metadata: ByteArray) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing javaClass means a subclass instance never equals a RawBatchEvent.
        if (javaClass != other?.javaClass) return false

        other as RawBatchEvent

        if (!data.contentEquals(other.data)) return false
        if (!metadata.contentEquals(other.metadata)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = data.contentHashCode()
        // For example, two events with equal data but different metadata hash differently.
        result = 31 * result + metadata.contentHashCode()
        return result
    }

    override fun toString(): String {
        return "RawBatchEvent(data=${data.contentToString()}, " +
                "metadata=${metadata.contentToString()})"
    }

    /**
     * EMPTY is a shared zero-length array, which is safe to reuse because it has no elements to
     * change.
     */
    companion object RawBatchEventCompanion {
        @JvmField
        val EMPTY = ByteArray(0)
    }
}
