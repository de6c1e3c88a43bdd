package extensions

/**
 * [read] applied to this value, or null when it throws.
 */
fun <T, R> T.getOrNull(read: (T) -> R): R? = runCatching { read(this) }.getOrNull()
