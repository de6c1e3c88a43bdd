/*
 * Builds an AppConfig2 at construction time from a product name, API token and environment string.
 * The init block maps the product to a domain through forProduct with no region, parses the
 * environment string into an Environment2 and combines the three. An unrecognised environment or a
 * malformed custom value throws IllegalArgumentException, so construction fails and no half-built
 * object is returned.
 */
package app.config2

import android.content.Context
import app.config3.AppConfig2
import app.config3.AppDomain2
import app.config3.CustomEnvironment
import app.config3.DevStackEnvironment
import app.config3.DfsDomain
import app.config3.Environment2
import app.config3.LiveEnvironment
import app.config3.NewVenturesDomain
import app.config3.QaEnvironment
import app.config3.RacingDomain
import app.config3.SportsbookDomain
import app.config3.StagingEnvironment
import java.util.Locale

/**
 * The environment classes used here come from the explicit app.config3 imports, which take
 * priority over the same-named classes in this package.
 */
class EnvironmentConfig(val appContext: Context, val product: String, apiToken: String, environment: String) : DropdownAdapter, Region2 {
    val environmentConfig: AppConfig2

    init {
        // No region is passed, so sportsbook falls back to "NJ" and every other product gets a
        // null region.
        val productDomain: AppDomain2 = forProduct(product, null)
        // The trimmed value is lowercased with Locale.ROOT, so matching ignores case, and devstack
        // names and custom URLs also come out lowercased.
        val env: String = environment.trim().lowercase(Locale.ROOT)
        // Accepts "prod", "qa", "cert", "devstack:<name>" or "custom:<api>,<web>".
        this.environmentConfig =
            when (
                val environmentContext: Environment2 =
                    if (env == "prod") {
                        LiveEnvironment()
                    } else if (env == "qa") {
                        QaEnvironment()
                    } else if (env == "cert") {
                        StagingEnvironment()
                    } else if (env.startsWith("devstack:")) {
                        // A bare "devstack:" yields an empty name, and no check rejects it.
                        DevStackEnvironment(env.removePrefix("devstack:").trim())
                    } else if (env.startsWith("custom:")) {
                        // "custom:a.com, b.com" gives ["a.com", "b.com"]. "custom:" or a value
                        // with no comma gives one element, and a value with two commas gives
                        // three, so both throw below.
                        val apiWeb: List<String> = env.removePrefix("custom:").split(",").map { it.trim() }
                        if (apiWeb.size != 2) {
                            throw IllegalArgumentException("Invalid custom environment format. Expected 'custom:<api>,<web>'")
                        } else {
                            CustomEnvironment(apiWeb[0], apiWeb[1])
                        }
                    } else {
                        throw IllegalArgumentException("Unknown environment: $env")
                    }
            ) {
                else -> AppConfig2(productDomain, apiToken, environmentContext)
            }
    }

    companion object {
        /**
         * Named products map to their own domains. Any other name becomes a NewVenturesDomain that
         * uses the name for both string arguments, and only sportsbook substitutes a default
         * region.
         */
        fun forProduct(product: String, region: String?): AppDomain2 {
            return when (product) {
                "omicron" -> NewVenturesDomain("omicron", region, "picks")
                "predicts" -> NewVenturesDomain("futures", region, "markets")
                "racing" -> RacingDomain(region)
                "dfs" -> DfsDomain(region)
                "sportsbook" -> SportsbookDomain(region ?: "NJ")
                else -> NewVenturesDomain(product, region, product)
            }
        }
    }
}
