package logging

import app.dispatch7.DispatchFunction

/**
 * Uses the JSON provider passed in by its owner rather than creating its own.
 */
internal class JsonLogWriter(private val jsonProvider: DispatchFunction) {
    val out = DispatchFunction(15)

    companion object
}
