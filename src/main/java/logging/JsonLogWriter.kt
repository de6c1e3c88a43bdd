package logging

import app.dispatch7.ConsumerAdapter

/**
 * Uses the JSON provider passed in by its owner rather than creating its own.
 */
internal class JsonLogWriter(private val jsonProvider: ConsumerAdapter) {
    val out = ConsumerAdapter(15)

    companion object
}
