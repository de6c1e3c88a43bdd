/*
 * Resolves one account hub config. It derives country, region, brand, operator and a VIP or
 * standard user state, builds the config URL and logs the fetch. It then asks the config store for
 * that URL, passing a default-region URL when one applies. The store's first value completes the
 * given deferred, and its second value is written to the shared forceRefresh flag.
 */
package com.cylanix.libs.prirovo.usecase

import com.cylanix.coremodules.config.contract.CasinoBrand
import app.config3.CasinoDomain
import app.config3.AppDomain as CoreAppDomain
import app.config3.Environment
import com.cylanix.coremodules.config.contract.Country
import com.cylanix.libs.prirovo.observability.ConfigFetchLogEntry
import com.cylanix.libs.prirovo.observability.UrlUtils
import com.cylanix.libs.prirovo.utils.getRegion
import com.cylanix.libs.prirovo.utils.toCountry
import com.cylanix.libs.prirovo.utils.toDomainName
import com.cylanix.libs.loggerum.contract.LogLevel
import model.AccountHubConfig
import kotlinx.coroutines.CompletableDeferred

internal class GetPriroVoConfigUseCaseGetLambda(
    private val configFetcher: GetPriroVoConfigUseCase,
    private val environment: Environment,
    private val appDomain: CoreAppDomain,
    private val configDeferred: CompletableDeferred<AccountHubConfig?>,
) {

    suspend fun run() {
        val configUseCase = configFetcher.contextConfigStore.get(environment)
        val country: Country = environment.toCountry()
        // A null or blank region becomes "default-region", and that also leaves the default URL
        // below null.
        val region: String = appDomain.getRegion()
            ?.takeUnless { it.isBlank() }
            ?: "default-region"
        val brand: String? = when (appDomain) {
            is CasinoDomain -> when (appDomain.brand) {
                CasinoBrand.CylaNix -> "cylanix"
                CasinoBrand.MoheganSun -> "mohegansun"
            }
            else -> null
        }
        val operator: String = appDomain.toDomainName()
        // The cast throws ClassCastException if getUserUseCase is any other type.
        val state: String = if ((configFetcher.getUserUseCase as GetUserUseCase).isVipUser()) {
            "vip"
        } else {
            "standard-user"
        }
        val configURL = configUseCase.buildUrl(
            country,
            region,
            state,
            brand,
            operator,
        )
        configFetcher.observability.log(
            ConfigFetchLogEntry(
                level = LogLevel.DEBUG,
                message = "Config fetching",
                attributes = mapOf(
                    "endpoint" to UrlUtils.safeEncodedPath(configURL),
                    "isVipUser" to configURL.contains("vip"),
                ),
            ),
        )
        // Only built when the lowercased region differs from "default-region". For example, region
        // "EU" yields a second URL, while region "Default-Region" yields null.
        val defaultConfigURL = "default-region".takeIf { it != region.lowercase() }?.let { defaultRegion ->
            configUseCase.buildUrl(
                country,
                defaultRegion,
                state,
                brand,
                operator,
            )
        }
        val config = configFetcher.configStore.get(configURL, appDomain, defaultConfigURL)
        // Set before the deferred completes, so code resumed by that completion already sees the
        // new flag.
        GetPriroVoConfigUseCase.forceRefresh = config.second
        configDeferred.complete(config.first)
    }
}
