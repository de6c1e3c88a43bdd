/*
 * Derives request identity data from the config registered on CoreIoC: product and region codes
 * for an app domain, a base URL for the current environment, and brand and Basic authorization
 * headers. Each method resolves ConfigProvider and casts it to CoreConfig, so that must be
 * registered and its current config set first. When no domain is passed, the configured appDomain
 * is used.
 */
package app.network.headers

import android.util.Base64
import app.config3.AppDomain
import com.cylanix.coremodules.config.contract.CasinoBrand
import app.config3.CasinoDomain
import app.config3.ConfigProvider
import app.config3.CustomEnvironment
import app.config3.DfsDomain
import app.config3.NewVenturesDomain
import app.config3.RacingDomain
import app.config3.SkilledGamesDomain
import app.config3.SportsbookDomain
import com.cylanix.coremodules.config.CoreConfig
import com.cylanix.coremodules.ioc.IocContainer
import env.baseUrl
import env.scheme
import identities.ICoreApiIdentities
import ioc.CoreIoC
import java.net.URI

class RequestConfigProvider(private val ioc: CoreIoC) : ICoreApiIdentities, AccountPlugin {

    /**
     * NO_WRAP keeps the encoded header value on a single line.
     */
    private val encodeBase64: (ByteArray) -> String = { bytes -> Base64.encodeToString(bytes, Base64.NO_WRAP) }

    /**
     * Returns a failed Result rather than throwing when no domain is found or the config lookup
     * fails. A NewVentures product "poker" yields "POKER".
     */
    override fun getProductCode(appDomain: AppDomain?): Result<String> =
        runCatching {
            val appDomain = appDomain
                ?: (coreConfig as CoreConfig).getCurrentConfig()?.appDomain
                ?: throw IllegalStateException(
                    "Error: Please set the appDomain on the config!",
                )
            when (appDomain) {
                is SportsbookDomain -> "SB"
                is CasinoDomain -> "CASINO"
                is DfsDomain -> "DFS"
                is RacingDomain -> "RACING"
                is SkilledGamesDomain -> "SG"
                is NewVenturesDomain -> appDomain.product.uppercase()
            }
        }

    /**
     * Resolved again on every access rather than cached, and throws if nothing is registered.
     */
    private val coreConfig
        get() = ioc.resolve(ConfigProvider::class.java)
            ?: throw IllegalStateException("Error: Please register CoreConfig on CoreIoC!")

    fun getBaseUrl() = run {
        val environment = (coreConfig as CoreConfig).getCurrentConfig()?.environment ?: throw IllegalStateException("Error: Please set the environment on the config!")
        val path = (environment as? CustomEnvironment)?.api?.let { url -> URI(url).path }
        val baseUrl = "${environment.scheme}://${environment.baseUrl}"
        if (path != null) "$baseUrl$path" else baseUrl
    }

    /**
     * Uppercases the domain's region and returns null, not an exception, when the domain or region
     * is missing.
     */
    override fun getRegionCode(appDomain: AppDomain?) = runCatching {
        val appDomain = appDomain
            ?: (coreConfig as CoreConfig).getCurrentConfig()?.appDomain
            ?: throw IllegalStateException("Error: Please set the appDomain on the config!")
        when (appDomain) {
            is SportsbookDomain -> appDomain.region
            is CasinoDomain -> appDomain.region
            is DfsDomain -> appDomain.region
            is RacingDomain -> appDomain.region
            is SkilledGamesDomain -> appDomain.region
            is NewVenturesDomain -> appDomain.region
        }?.uppercase() ?: throw IllegalStateException("Error: Please set the region on the appDomain!")
    }.getOrNull()

    override fun getRequestHeaders(appDomain: AppDomain?): Map<String, String> {
        // Non-casino domains and any failure while resolving the config or domain fall back to
        // ACMEPLAY.
        val brand = runCatching {
            val appDomain = appDomain
                ?: (coreConfig as CoreConfig).getCurrentConfig()?.appDomain
            when (appDomain) {
                is CasinoDomain -> when (appDomain.brand) {
                    CasinoBrand.MoheganSun -> "NORTHSTAR"
                    CasinoBrand.CylaNix -> "ACMEPLAY"
                }

                else -> null
            }
        }.getOrNull() ?: "ACMEPLAY"

        val clientAuthToken = (coreConfig as CoreConfig).getCurrentConfig()?.clientAuthToken
        // Unlike the brand, a missing or blank token throws out of this method.
        if (clientAuthToken.isNullOrBlank()) {
            throw IllegalStateException(
                "Error: Please set the clientAuthToken on the config!",
            )
        }

        // The token is encoded with a trailing colon, so token "abc" is sent as Base64 of "abc:".
        return mapOf(
            "X-Brand" to brand,
            "Authorization" to "Basic ${encodeBase64("$clientAuthToken:".toByteArray())}",
        )
    }

    companion object {

        /**
         * Resolves on first access and throws IllegalArgumentException there if nothing is
         * registered. Later accesses reuse that value.
         */
        @JvmField val lazyInstance: Lazy<ICoreApiIdentities> =
            lazy {
                requireNotNull(IocContainer.instance.resolve(ICoreApiIdentities::class.java))
            }
    }
}
