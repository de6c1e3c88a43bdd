package utils

import app.config3.Environment2

/**
 * Names of the app's environments in the logs.
 */
object DatadogUtils {
    /** The environment's name, e.g. "live" for LiveEnvironment. */
    fun environmentName(environment: Environment2): String =
        environment::class.java.simpleName.removeSuffix("Environment").lowercase()
}
