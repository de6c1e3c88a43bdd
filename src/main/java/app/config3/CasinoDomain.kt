package app.config3

import com.cylanix.coremodules.config.contract.CasinoBrand

/**
 * Casino product domain containing region-specific brand configuration.
 *
 * @property region Region code
 * @property brand The Casino brand configuration
 */
data class CasinoDomain(
    val region: String,
    val brand: CasinoBrand
) : AppDomain() {
    /**
     * Prints as Casino(...) rather than the default CasinoDomain(...) data class form.
     */
    override fun toString() = "Casino(region=$region, brand=$brand)"
}
