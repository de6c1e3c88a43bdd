package app.config3

/**
 * Sportsbook product domain for a region.
 *
 * @property region Region code
 */
data class SportsbookDomain(
    val region: String
) : AppDomain() {
    /**
     * Prints as Sportsbook(...) rather than the default data class form.
     */
    override fun toString() = "Sportsbook(region=$region)"
}
