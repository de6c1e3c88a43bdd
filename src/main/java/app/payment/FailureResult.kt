/*
 * Configuration result wrapping the exception from a failed configuration fetch or parse.
 */
package app.payment

import result.ConfigurationResult

data class FailureResult(val error: Exception) : ConfigurationResult() {
    override fun toString(): String = "Failure(error=$error)"
}
