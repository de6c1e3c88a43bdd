package logging

/**
 * Uses the JSON provider passed in by its owner rather than creating its own.
 */
internal class JsonLogWriter(private val jsonProvider: (Any?) -> Any?) {
    /** ConsumerAdapter slot 15 (that dispatcher stays out of the build): takes a String and keeps nothing. */
    val out: (Any?) -> Any? = { value -> value as String; Unit }

    companion object
}
