/*
 * Supplies the callbacks that connect the account hub to navigation. Ending the hub emits a
 * BackAction, deep links are turned into an AppDomain, and the settings action is held until a
 * component exists. PriroVoSettingsCallbacks must receive onComponentCreated before onSettings can
 * do anything.
 */
package com.cylanix.libs.prirovo

import com.cylanix.coremodules.config.contract.CasinoBrand
import com.cylanix.libs.prirovo.di.PriroVoComponent
import com.cylanix.libs.prirovo.di.PriroVoComponentImpl
import app.config3.AppDomain
import app.config3.CasinoDomain
import app.config3.DfsDomain
import app.config3.NewVenturesDomain
import app.config3.RacingDomain
import app.config3.SkilledGamesDomain
import app.config3.SportsbookDomain
import hubactions.BackAction
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.launch
import java.net.URI

/**
 * The throwable is ignored, so every end, failed or not, emits BackAction with the given domain.
 */
internal fun PriroVo.priroVoEndedCallback(appDomain: AppDomain?): (Throwable?) -> Unit = {
    emitObservableAction(BackAction, appDomain)
}

/**
 * Parses the app domain from the query of an account hub deep link and hands it to [onAppDomain].
 */
internal fun deepLinkCallback(onAppDomain: (AppDomain?) -> Unit): (String) -> Deferred<Boolean> = { deepLink ->
    val deepLinkData = URI(deepLink).query?.split('&')?.associate { query ->
        val parts = query.split('=')
        // Each pair is split on '='. A key without a value maps to null and text after a second
        // '=' is dropped. For repeated keys associate keeps the last value, and a link without a
        // query gives an empty map.
        parts[0] to parts.getOrNull(1)
    }.orEmpty()
    val product = deepLinkData["product"].orEmpty()
    val deepDomain = when {
        // An absent product lands in this branch and gives DfsDomain; for example
        // ?product=racing&region=nj goes to the next branch and gives RacingDomain("nj").
        product.equals("", ignoreCase = true) -> DfsDomain(deepLinkData["region"])
        product.equals("racing", ignoreCase = true) -> RacingDomain(deepLinkData["region"])
        product.equals("skilledGames", ignoreCase = true) -> SkilledGamesDomain(deepLinkData["region"])
        // Sportsbook and casino links throw when region is missing, or for casino when the brand
        // is unknown, so onAppDomain is not called.
        product.equals("sportsbook", ignoreCase = true) -> SportsbookDomain(
            deepLinkData["region"] ?: throw Exception("Missing deeplink parameter: region"),
        )
        product.equals("casino", ignoreCase = true) -> CasinoDomain(
            deepLinkData["region"] ?: throw Exception("Missing deeplink parameter: region"),
            when (deepLinkData["brand"]?.lowercase()) {
                "cylanix" -> CasinoBrand.CylaNix
                "mohegansun" -> CasinoBrand.MoheganSun
                else -> null
            } ?: throw Exception("Missing or invalid deeplink parameter: brand"),
        )

        else -> {
            val theme = deepLinkData["theme"]
            val region = deepLinkData["region"]
            // Any other product becomes NewVenturesDomain only with a non-blank theme; otherwise
            // null is passed on.
            if (!theme.isNullOrBlank() && product.isNotBlank()) {
                NewVenturesDomain(product, region, theme)
            } else {
                null
            }
        }
    }
    onAppDomain(deepDomain)
    CompletableDeferred(true)
}

/**
 * Holds the settings action, which becomes available once the account hub component is created.
 */
internal class PriroVoSettingsCallbacks(
    private val priroVo: PriroVo,
    private val appDomain: AppDomain?,
) {
    /**
     * Stays null until onComponentCreated runs, so any earlier onSettings call does nothing.
     */
    private var openSettings: (() -> Unit)? = null

    val onComponentCreated: (PriroVoComponent) -> Unit = { component ->
        openSettings = {
            (component as PriroVoComponentImpl).priroVoConfig(appDomain).openSettings()
        }
    }

    val onSettings: () -> Unit = {
        priroVo.coroutineScope.launch { openSettings?.invoke() }
    }
}
