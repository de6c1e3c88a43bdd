package app.config3

/**
 * Application configuration container.
 *
 * Holds product-specific domain configuration and runtime settings.
 * A copy with another domain is created via [withAppDomain].
 *
 * @property appDomain Product-specific configuration
 * @property clientAuthToken Client authentication token
 * @property environment Target environment for API/Web endpoints
 */
class AppConfig2(
    val appDomain: AppDomain,
    val clientAuthToken: String,
    val environment: Environment2,
) {
    /**
     * Creates a copy with a new domain configuration.
     *
     * @param domain New domain configuration
     * @return New [AppConfig2] instance with updated domain
     */
    fun withAppDomain(domain: AppDomain): AppConfig2 = AppConfig2(domain, clientAuthToken, environment)

    /**
     * Compares the three properties, so separately built configs with equal values are equal.
     */
    override fun equals(other: Any?) = other is AppConfig2 &&
        appDomain == other.appDomain && clientAuthToken == other.clientAuthToken && environment == other.environment

    /**
     * The version string adds the same term for every instance, so equal configs still hash
     * equally.
     */
    override fun hashCode() =
        ((appDomain.hashCode() * 31 + clientAuthToken.hashCode()) * 31 + environment.hashCode()) * 31 + "0.0.1".hashCode()

    /**
     * Prints a fixed version that equals never compares.
     */
    override fun toString() = "Config(appDomain=$appDomain, clientAuthToken=$clientAuthToken, environment=$environment, version=0.0.1)"
}
