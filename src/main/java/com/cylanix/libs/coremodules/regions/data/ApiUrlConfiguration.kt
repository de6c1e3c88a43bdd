/*
 * Picks the base URL for a region request from an environment and a product. A CustomEnvironment
 * brings its own URL and skips the table. Otherwise the URL comes from a fixed two-level table,
 * keyed first by product and then by environment.
 */
package com.cylanix.libs.coremodules.regions.data

import androidx.annotation.Keep
import app.environment.CasinoProduct
import app.environment.CertEnvironment
import app.environment.CustomEnvironment
import app.environment.DfsProduct
import app.environment.EnvironmentType
import app.environment.FuturesProduct
import app.environment.ProdEnvironment
import app.environment.ProductType
import app.environment.QaEnvironment
import app.environment.RacingProduct
import app.environment.SportsbookProduct

@Keep
internal object ApiUrlConfiguration {

    /**
     * Each product listed maps the same three environments to the same URLs. Adding a product or
     * an environment means adding an entry here, because getUrl throws for any pair that is not
     * present.
     */
    private val urlMap: Map<ProductType, Map<EnvironmentType, String>> = mapOf(
        SportsbookProduct.SPORTSBOOK to mapOf(
            ProdEnvironment.PROD to "https://api.sportsbook.example/",
            QaEnvironment.QA to "https://api.qa.sportsbook.example/",
            CertEnvironment.CERT to "https://regions.cert.sportsbook.example/",
        ),
        DfsProduct.DFS to mapOf(
            ProdEnvironment.PROD to "https://api.sportsbook.example/",
            QaEnvironment.QA to "https://api.qa.sportsbook.example/",
            CertEnvironment.CERT to "https://regions.cert.sportsbook.example/",
        ),
        CasinoProduct.CASINO to mapOf(
            ProdEnvironment.PROD to "https://api.sportsbook.example/",
            QaEnvironment.QA to "https://api.qa.sportsbook.example/",
            CertEnvironment.CERT to "https://regions.cert.sportsbook.example/",
        ),
        RacingProduct.RACING to mapOf(
            ProdEnvironment.PROD to "https://api.sportsbook.example/",
            QaEnvironment.QA to "https://api.qa.sportsbook.example/",
            CertEnvironment.CERT to "https://regions.cert.sportsbook.example/",
        ),
        FuturesProduct.FUTURES to mapOf(
            ProdEnvironment.PROD to "https://api.sportsbook.example/",
            QaEnvironment.QA to "https://api.qa.sportsbook.example/",
            CertEnvironment.CERT to "https://regions.cert.sportsbook.example/",
        )
    )

    fun getUrl(environment: EnvironmentType, productDomain: ProductType): String {
        // This check comes first, so a custom URL wins even for a product that is missing from
        // urlMap.
        if (environment is CustomEnvironment) return environment.url
        // A missing product and a missing environment under a known product both give null here.
        // Either case reaches error(), which throws IllegalStateException naming both values.
        return urlMap[productDomain]?.get(environment)
            ?: error("No URL configured for environment: ${environment.name}, product: ${productDomain.name}")
    }
}
