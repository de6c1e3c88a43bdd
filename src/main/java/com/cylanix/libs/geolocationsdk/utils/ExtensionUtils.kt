package com.cylanix.libs.geolocationsdk.utils

/**
 * Strings up to takeFirst + takeLast + 3 characters are returned as they are. With the defaults,
 * "abcdefghijklmn" (14 characters) becomes "abcde...jklmn".
 */
/** True while the date is still ahead; a missing date is not. */
fun java.util.Date?.isInFuture(): Boolean = this != null && after(java.util.Date())

/** True when the text holds more than blanks. */
fun String?.isNotNullOrBlank(): Boolean = !isNullOrBlank()

fun String.ellipsizeMiddle(takeFirst: Int = 5, takeLast: Int = takeFirst): String =
    if (this.length <= takeFirst + takeLast + 3) {
        this
    } else {
        "${take(takeFirst)}...${takeLast(takeLast)}"
    }

/** Returns a [Map] without the entries whose value is null.
 *  When [recursive] is set, child [Map]s are cleaned the same
 *  way; children that end up empty, or that lie at or beyond
 *  [recursionLimit], are dropped.
 */
fun <K, V> Map<K, V?>.removeNull(
    recursive: Boolean = true,
    currentRecursionLevel: Int = 0,
    recursionLimit: Int = 10
): Map<K, V> =
    this.mapNotNull { entry ->
        if (entry.value == null) {
            return@mapNotNull null
        }
        if (recursive) {
            if (entry.value is Map<*, *>) {
                if (currentRecursionLevel < recursionLimit) {
                    val value = (entry.value as Map<K, V?>).removeNull(
                        recursive,
                        currentRecursionLevel + 1,
                        recursionLimit,
                    )
                    if (value.isEmpty()) {
                        return@mapNotNull null
                    }
                    return@mapNotNull try {
                        entry.key to (value as V)
                    } catch (e: ClassCastException) {
                        null
                    }
                } else {
                    // A map found at the limit is dropped, not kept uncleaned.
                    return@mapNotNull null
                }
            }
        }

        // Non-map values, and every value when not recursive, are kept unchanged. The value is
        // non-null here because nulls returned earlier.
        return@mapNotNull (entry.key to entry.value!!)
    }.toMap()
