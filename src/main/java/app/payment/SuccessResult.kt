/*
 * Configuration result holding the parsed configuration and the optional HTTP timing of its fetch.
 */
package app.payment

import http.HttpTiming
import result.ConfigurationResult

data class SuccessResult(
    val configuration: Configuration,
    val timing: HttpTiming?,
) : ConfigurationResult() {
    override fun toString(): String = "Success(configuration=$configuration, timing=$timing)"
}
