package app.config3

/**
 * Development stack environment with configurable stack name.
 *
 * @property name Development stack identifier
 */
data class DevStackEnvironment(
    val name: String,
) : Environment2() {
    /**
     * Prints as DevStack(...) rather than the default data class form.
     */
    override fun toString() = "DevStack(name=$name)"
}
