package app.config3

/**
 * Skilled games product domain.
 *
 * @property region Region code, or null when none is set
 */
data class SkilledGamesDomain(
    val region: String?
) : AppDomain() {
    /**
     * Prints as SkilledGames(...) rather than the default data class form.
     */
    override fun toString() = "SkilledGames(region=$region)"
}
