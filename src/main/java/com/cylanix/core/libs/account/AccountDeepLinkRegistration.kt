package com.cylanix.core.libs.account

import app.config3.AppDomain
import app.config3.CasinoDomain
import app.config3.DfsDomain
import app.config3.NewVenturesDomain
import app.config3.RacingDomain
import app.config3.SkilledGamesDomain
import app.config3.SportsbookDomain
import com.cylanix.coremodules.config.contract.CasinoBrand

/**
 * Sportsbook and casino throw when region is missing, and casino also throws on any brand other
 * than cylanix or mohegansun, ignoring case.
 */
internal suspend fun Account.registerDeepLinkBody(
    deepLink: String,
    action: suspend (params: String?, appDomain: AppDomain?) -> Unit
) {
    // Build params
    val params = getAppDomainFromDeepLinkUseCase.queryParams(deepLink)

    // These keys select the app domain, so they are kept out of the forwarded query string.
    val standardParams = setOf("product", "brand", "region", "theme")
    // For example, {product=casino, brand=cylanix, promo=x} becomes "promo=x". Values are not
    // URL-encoded, and when no keys are left the result is null, not an empty string.
    val queryParams = params.toMutableMap().apply {
        standardParams.forEach { remove(it) }
    }
        .entries
        .joinToString("&") { it -> "${it.key}=${it.value}" }
        .ifEmpty { null }

    // Build app domain
    val product = params["product"] as String?
    val appDomain = when (product) {
        "sportsbook" -> SportsbookDomain(
            region = params["region"] as String?
                ?: throw Exception("Missing deeplink parameter: region")
        )

        "casino" -> CasinoDomain(
            region = params["region"] as String?
                ?: throw Exception("Missing deeplink parameter: region"),
            brand = when ((params["brand"] as String?)?.lowercase()) {
                "cylanix" -> CasinoBrand.CylaNix
                "mohegansun" -> CasinoBrand.MoheganSun
                else -> null
            } ?: throw Exception("Missing or invalid deeplink parameter: brand"),
        )

        "racing" -> RacingDomain(region = params["region"] as String?)
        "dfs" -> DfsDomain(region = params["region"] as String?)
        "skilledgames" -> SkilledGamesDomain(region = params["region"] as String?)

        else -> {
            val theme = params["theme"] as String?
            val region = params["region"] as String?

            if (theme.isNullOrBlank() || product.isNullOrBlank()) {
                // An absent or unknown product without a theme gives no domain, and the action
                // still runs.
                null
            } else {
                NewVenturesDomain(
                    product = product,
                    theme = theme,
                    region = region,
                )
            }
        }
    }

    // Perform action
    action(queryParams, appDomain)
}
