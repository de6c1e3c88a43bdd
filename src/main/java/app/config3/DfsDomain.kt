package app.config3

/**
 * Daily fantasy sports product domain.
 *
 * @property region Region code, or null when none is set
 */
data class DfsDomain(
    val region: String?
) : AppDomain() {
    /**
     * Prints as Dfs(...) rather than the default data class form.
     */
    override fun toString() = "Dfs(region=$region)"
}
