package app.config3

/**
 * Custom environment with its own API and Web endpoints.
 *
 * @property api API endpoint
 * @property web Web endpoint
 */
data class CustomEnvironment(
    val api: String,
    val web: String,
) : Environment2() {
    /**
     * Prints as Custom(...) rather than the default data class form.
     */
    override fun toString() = "Custom(api=$api, web=$web)"
}
