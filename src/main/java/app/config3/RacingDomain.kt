package app.config3

/**
 * Racing product domain.
 *
 * @property region Region code, or null when none is set
 */
data class RacingDomain(
    val region: String?
) : AppDomain() {
    /**
     * Prints as Racing(...) rather than the default data class form.
     */
    override fun toString() = "Racing(region=$region)"
}
