package configmodel

import com.cylanix.coremodules.config.contract.Country

/**
 * The account hub's configuration endpoint of one environment, with the app version that the
 * configurations are kept under.
 */
data class EndpointResolver(val endpoint: String, val androidVersion: String) {
    /**
     * The URL of the menu configuration for one user: by country, region, user state, brand (casino
     * domains only) and operator, e.g. `<endpoint>/android/1/us/nj/standard-user/cylanix/operator.json`.
     */
    fun buildUrl(country: Country, region: String, state: String, brand: String?, operator: String): String =
        listOfNotNull(endpoint.trimEnd('/'), "android", androidVersion, country.name.lowercase(), region, state, brand)
            .joinToString("/") + "/$operator.json"
}
